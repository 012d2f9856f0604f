/*
 * Supplies rows for an AdapterView from a list of GalleryDTO albums, each showing an album image
 * fetched with Glide and the album name as a caption. The constructor passes the list to
 * ArrayAdapter and also keeps its own reference. getCount, getItem and getView all read that kept
 * reference, so the rows follow whatever the list holds when they are drawn. getDataList hands
 * that same list back to callers.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.GalleryDTO;

public class GalleryAdapter extends ArrayAdapter<GalleryDTO> {

    Context mContext;
    private final List<GalleryDTO> albumDTOList;

    public GalleryAdapter(Context context, int resourceId, List<GalleryDTO> albumDTOList) {
        super(context, resourceId, albumDTOList);
        this.mContext=context;
        this.albumDTOList = albumDTOList;

    }
    public List<GalleryDTO> getDataList() {
        return albumDTOList;
    }

    @Override
    public int getCount() {
        Log.d("hello", "getCount: " +albumDTOList.size());
        return albumDTOList.size();
    }
    @Override
    public GalleryDTO getItem(int position) {
        return albumDTOList.get(position);
    }

    /**
     * Builds a row in three steps. It inflates the row and fills a holder, loads the image only
     * when getAlbumImage is non-null, and then either sets the caption or hides it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryDTO item = getItem(position);
        // A fresh row is inflated for every position; convertView is not reused
        ViewHolder holder = new ViewHolder();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.layout_gallery_item, null);
        holder.tvDescription = (TextView) convertView.findViewById(R.id.textAlbumCaption);
        holder.imageViewItem = (ImageView) convertView.findViewById(R.id.imageViewAlbum);
        holder.linearLayout= (LinearLayout) convertView.findViewById(R.id.linear_layout_gallery);
        convertView.setTag(holder);

        albumDTOList.get(position).getAlbumImage();
        GalleryDTO dto=albumDTOList.get(position);
        Log.d("hello", "getView: "+dto.albumImage);
        Log.d("hello", "getView: "+dto.albumImage);
        // A non-null string that is not a valid URL makes new URL throw MalformedURLException. The
        // exception is printed, the row gets no image, and the caption is still handled below.
        if (albumDTOList.get(position).getAlbumImage()!=null){
            Log.d("GalleryAdapter::","Images::"+albumDTOList.get(position).getAlbumImage());
            try {
                Glide.with(convertView.getContext()).load(new URL(dto.albumImage)).into(holder.imageViewItem);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty. In that case the caption and its
        // surrounding layout are both set to GONE, leaving the image alone. Each row is freshly
        // inflated, so the hidden state never carries over to another album.
        if (!TextUtils.isEmpty(item.getAlbumName())) {
            holder.tvDescription.setText(item.getAlbumName());

        } else {
            holder.tvDescription.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvDescription;
        LinearLayout linearLayout;
        ImageView imageViewItem;
    }

}
