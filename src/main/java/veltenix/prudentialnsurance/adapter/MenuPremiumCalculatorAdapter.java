/*
 * Builds list rows that pair an icon drawable with a title for each MenuPremiumCalculatorDTO
 * entry. getView inflates the layout given to the constructor only when no recycled view is
 * offered. It stores the icon and title views in a CategoryHolder and attaches that holder as the
 * row's tag. Recycled rows take the holder back from the tag, so each bind only sets the text and
 * the image.
 */
package veltenix.prudentialnsurance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.MenuPremiumCalculatorDTO;

/**
 * Customized adapter to show icons and names of the premium calculator menu items
 */
public class MenuPremiumCalculatorAdapter extends ArrayAdapter<MenuPremiumCalculatorDTO> {

    private static final String TAG = "MenuPremiumCalculatorAdapter";

    private Context context;
    private int layoutResourceId;
    private List<MenuPremiumCalculatorDTO> menuItemDtoList = null;

    public MenuPremiumCalculatorAdapter(Context context, int layoutResourceId, List<MenuPremiumCalculatorDTO> menuItemDtoList) {

        super(context, layoutResourceId, menuItemDtoList);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.menuItemDtoList = menuItemDtoList;
    }

    @Override
    public MenuPremiumCalculatorDTO getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPosition(MenuPremiumCalculatorDTO item) {
        return super.getPosition(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        CategoryHolder holder = null;

        if (row == null) {
            // The stored context is cast to Activity, so this adapter must be built with an
            // Activity context. Any other Context throws ClassCastException when the first row is
            // inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Passing parent with attachToRoot set to false applies the parent's layout params to
            // the row without adding the row, since the AdapterView adds it itself.
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new CategoryHolder();
            holder.imgIcon = (ImageView) row.findViewById(R.id.iv_category_image);
            holder.txtTitle = (TextView) row.findViewById(R.id.tv_category_title);

            row.setTag(holder);
        } else {
            holder = (CategoryHolder) row.getTag();
        }

        final MenuPremiumCalculatorDTO item = getItem(position);
        holder.txtTitle.setText(item.getName());
        // getIcon has to return a drawable resource id. The icon is set on every bind, so a
        // recycled row never keeps the previous item's icon.
        holder.imgIcon.setImageResource(item.getIcon());

        return row;
    }

    private class CategoryHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }

}
