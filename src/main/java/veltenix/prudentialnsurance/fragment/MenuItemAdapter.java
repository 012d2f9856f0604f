/*
 * Adapts a list of MenuDTO entries to rows showing each entry's name and icon resource, inflating
 * layoutResourceId only when the list view offers no recycled row. A CategoryHolder stored as the
 * row tag caches the two child views, so recycled rows skip the findViewById lookups.
 */
package veltenix.prudentialnsurance.fragment;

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
import veltenix.prudentialnsurance.model.MenuDTO;

public class MenuItemAdapter extends ArrayAdapter<MenuDTO> {

    private final static String TAG = "MenuItemAdapter";
    private int layoutResourceId;
    private Context context;
    private List<MenuDTO> menuItemDtoList;

    public MenuItemAdapter(Context context, int layoutResourceId, List<MenuDTO> menuItemDtoList) {
        super(context, layoutResourceId, menuItemDtoList);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.menuItemDtoList = menuItemDtoList;
    }

    @Override
    public MenuDTO getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPosition(MenuDTO item) {
        return super.getPosition(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        CategoryHolder categoryHolder = null;
        if (row == null) {
            // The inflater comes from casting context to Activity, so the adapter must be
            // constructed with an Activity context or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            categoryHolder = new CategoryHolder();
            categoryHolder.imgIcon = (ImageView) row.findViewById(R.id.iv_category_image);
            categoryHolder.txtTitle = (TextView) row.findViewById(R.id.tv_category_title);

            row.setTag(categoryHolder);
        } else {
            // A recycled row always carries a holder, because every newly inflated row has its tag
            // set before it is returned.
            categoryHolder = (CategoryHolder) row.getTag();
        }
        MenuDTO menuItemDto = getItem(position);
        categoryHolder.txtTitle.setText(menuItemDto.getName());
        categoryHolder.imgIcon.setImageResource(menuItemDto.getIcon());
        return row;
    }

    private class CategoryHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }
}
