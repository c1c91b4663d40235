/*
 * Feeds the sort-order labels from the sort_types string array into a spinner, so positions and
 * ids both equal indices into that array. The closed spinner shows a "sort by" prefix before the
 * chosen label, while each dropdown row shows the bare label.
 */
package converter.mp3.fastconverter.screens.mediafileslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.videotomp3.online.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Media list sort order spinner adapter -it's hooked up to spinner in {@link converter.mp3.fastconverter.databinding.MediaFilesListBinding}-.
 */

public class SortSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> sortLabels = new ArrayList<>();

    public SortSpinnerAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Labels are copied once at construction; their order defines which spinner position maps
        // to which sort order.
        Collections.addAll(sortLabels, this.context.getResources().getStringArray(R.array.sort_types));
    }

    @Override
    public int getCount() {
        return sortLabels.size();
    }

    @Override
    public Object getItem(int position) {
        return getSortLabel(position);
    }

    public String getSortLabel(int position) {
        return sortLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions because labels are identified only by their index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout's own root layout parameters are not
            // applied; a given convertView is reused as is.
            convertView = inflater.inflate(R.layout.sort_adapter_header_item, null);
        }
        ((TextView) convertView.findViewById(R.id.sort_text)).setText(context.getText(R.string.sort_by) + " " + getSortLabel(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's getDropDownView builds its row through getView, so the dropdown uses the
        // same layout and only the text is overwritten to drop the prefix.
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.sort_text)).setText(getSortLabel(position));
        return view;
    }
}
