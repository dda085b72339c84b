/*
 * Feeds the subject menu grid: each position yields a tile showing titles[position] with
 * icons[position], the item is the title string, and the id is the position.
 */
package ixtatro.tamrin.nedev;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tiles of the subject menu: one per title, with the icon of the same index.
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final String[] titles;
    private final int[] icons;

    public GridAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so icons must be at least as long or getView fails on
        // the missing index.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile has both its icon and title overwritten, so nothing from its old
        // position remains.
        View tile = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ((ImageView) tile.findViewById(R.id.tileIcon)).setImageResource(icons[position]);
        ((TextView) tile.findViewById(R.id.tileTitle)).setText(titles[position]);
        return tile;
    }
}
