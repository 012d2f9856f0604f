/*
 * ArrayAdapter for a drawer list where each row shows a DrawerItem's icon and title. Recycled rows
 * are reused through a Holder kept in the view's tag. Counts and items come from the list passed
 * in. getItemType exposes each item's type by position so a caller can decide what a tapped row
 * does.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.DrawerItem;

public class DrawerListAdapter extends ArrayAdapter<DrawerItem> {
    /**
     * The list is kept here as well as passed to super, and getCount and getItem read this field.
     */
    private List<DrawerItem> itemList;
    private Context context;

    public DrawerListAdapter(Context context, int resourceId,
                             List<DrawerItem> itemList) {
        super(context, resourceId, itemList);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public DrawerItem getItem(int position) {
        return itemList.get(position);
    }

    /**
     * Holder to speed up loading of items in ListView
     *
     */
    static class Holder{
        TextView textView;
        ImageView imageView;
    }

    /**
     * A new row is inflated only when no recycled view is offered. Otherwise the Holder stored in
     * its tag gives the child views without another lookup.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;

        if (null == convertView) {
            holder = new Holder();

            view = LayoutInflater.from(context).inflate(R.layout.list_item_drawer, null);
            holder.textView = (TextView) view.findViewById(R.id.textView_drawer_item);
            holder.imageView = (ImageView)view.findViewById(R.id.imageView_drawer_item);
            // Storing the holder in the tag is what lets the else branch recover the child views
            // from a recycled row.
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        DrawerItem item = getItem(position);
        // Any exception thrown while setting the icon hides the ImageView instead of failing the
        // whole row.
        try {
            holder.imageView.setImageResource(item.getResId());
        } catch (Exception e) {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.textView.setText(item.getTitle());
        return view;
    }

    /**
     * Reads the item type straight from the list, so position must lie between 0 and getCount() -
     * 1.
     */
    public DrawerItem.ItemType getItemType(int position) {
        return itemList.get(position).getItemType();
    }
}
