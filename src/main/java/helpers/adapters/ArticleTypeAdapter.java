/*
 * Backs a grid with the given AppMenu list and shows each entry's name in a plain one-line
 * TextView cell. The adapter keeps the list it was given, so getCount and getView reflect any
 * later changes to that list. Each time a cell is bound, it gets a new click listener that
 * captures the entry at that position, so a recycled cell reports the entry it currently shows.
 */
package helpers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import entities.AppMenu;

import helpers.events.IEvent;

import java.util.List;

/**
 * Grid adapter with one cell per menu entry, showing its name. A tapped cell hands its entry to
 * the IEvent.
 */
public class ArticleTypeAdapter extends BaseAdapter {
    private Context context;
    private List<AppMenu> itemList;
    private IEvent event;

    public ArticleTypeAdapter(Context context, List<AppMenu> itemList, IEvent event) {
        this.context = context;
        this.itemList = itemList;
        this.event = event;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is only ever a cell this adapter inflated earlier, so the TextView cast
        // holds.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final AppMenu item = itemList.get(position);
        cell.setText(item.name);
        // The listener is replaced on every bind; without this, a reused cell would still report
        // the entry it showed before.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                event.onClick(item);
            }
        });
        return cell;
    }
}
