/*
 * Spinner-style adapter over a list of strings, each shown in adapter_hstatus_spinner's text view.
 * It answers count, item, position and row view from its own copy of the strings rather than
 * ArrayAdapter's internal list. ArrayAdapter's add and remove methods therefore do not change what
 * it shows.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ellazo.zd.R;

import java.util.ArrayList;

public class HStatusAdapter extends ArrayAdapter<String> {
    Context context;

    private ArrayList<String> logs;

    private LayoutInflater mInflater;


    public HStatusAdapter(Context context, ArrayList<String> logs) {
        super(context, R.layout.adapter_hstatus_spinner);
        this.context = context;
        // The copy keeps later changes to the caller's list out of the spinner.
        this.logs = new ArrayList<>(logs);
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public String getItem(int i) {
        return logs.get(i);
    }

    @Override
    public int getPosition(String item) {
        // Uses equals, returning the first index for duplicates and -1 when the string is absent.
        return logs.indexOf(item);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates with the parent but attachToRoot false, so layout parameters apply and the
        // spinner attaches the view itself.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_hstatus_spinner, parent, false);
            holder.name = convertView.findViewById(R.id.tv_hstatus_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(logs.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
    }
}
