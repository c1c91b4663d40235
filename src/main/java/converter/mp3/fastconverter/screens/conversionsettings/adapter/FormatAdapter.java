/*
 * Spinner adapter over the audio or video format names read from a string array resource. The
 * order of the list changes: selectFormat moves the chosen format to the end, and the drop-down
 * shows an arrow only on the last entry, so the chosen format appears last and marked.
 */
package converter.mp3.fastconverter.screens.conversionsettings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.videotomp3.online.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormatAdapter extends BaseAdapter implements SpinnerAdapter
{
    /**
     * Order matters: the last element is the one treated as selected.
     */
    private List<String> formats = new ArrayList<>();
    private LayoutInflater inflater;

    public FormatAdapter (Context context, boolean audio)
    {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int arrayId = audio ? R.array.audio_formats : R.array.video_formats;
        Collections.addAll(formats, context.getResources().getStringArray(arrayId));
    }

    @Override
    public int getCount ()
    {
        return formats.size();
    }

    @Override
    public Object getItem (int position)
    {
        return getFormat(position);
    }

    public String getFormat (int position)
    {
        return formats.get(position);
    }

    @Override
    public long getItemId (int i)
    {
        return i;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        // A recycled convertView is reused; otherwise the layout is inflated without a parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.format_adapter_header_item, null);
        TextView title = (TextView) convertView.findViewById(R.id.sort_text);
        title.setText(getFormat(position));
        convertView.setBackgroundResource(R.color.colorProgress);
        return convertView;
    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent)
    {
        // BaseAdapter's getDropDownView calls getView, so each drop-down row uses the same layout
        // and background as the closed spinner.
        View view = super.getDropDownView(position, convertView, parent);
        TextView title = (TextView) view.findViewById(R.id.sort_text);
        title.setText(getFormat(position));
        ImageView arrow = (ImageView) view.findViewById(R.id.format_arrow);
        // With 4 formats only position 3 shows the arrow; the others are INVISIBLE and so still
        // take up its space.
        arrow.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    public void selectFormat (int position)
    {
        // Positions outside 0 to getCount() - 1 are ignored.
        if (position >= 0 && position < getCount())
        {
            String choose = getFormat(position);
            // remove(Object) drops the first equal string, so [mp3, aac, ogg] with position 0
            // becomes [aac, ogg, mp3]; with duplicate names the first copy is the one moved.
            formats.remove(choose);
            formats.add(choose);
            notifyDataSetChanged();
        }
    }
}
