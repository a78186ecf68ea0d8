/*
 * Array adapter for spinners whose drop-down rows show the entry at selectedPostion in dark
 * fake-bold text and all other entries in grey normal weight. The highlighted position is not
 * tracked automatically: callers must keep it current through setSelectedPostion. Two factories
 * build CharSequence adapters, one from a string list and one from a text array resource, each
 * with a given row layout.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * As an int field this starts at 0, so the first entry is highlighted until a caller sets it.
     */
    private int selectedPostion;

    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    public SpinnerAdapter(@NonNull Context context, int resource, @NonNull T[] objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        convertView = super.getDropDownView(position, convertView, parent);

        // The cast requires each drop-down row's root view to be a TextView.
        TextView textView = (TextView) convertView;

        // Both branches reset colour and bold, because convertView may be a reused row last drawn
        // in the other state.
        if (selectedPostion == position) {
            textView.setTextColor(0xff373741);
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(true);
        } else {
            textView.setTextColor(0xff6d6d6d);
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(false);
        }
        return convertView;
    }

    public static SpinnerAdapter<CharSequence> createFromList(final Context context,
                                                              List<String> values, int layoutId) {
        // The list is copied into an array for the array constructor; an empty list gives an
        // adapter with no entries.
        CharSequence[] objects = new CharSequence[values.size()];
        for (int i = 0; i < values.size(); i++) {
            objects[i] = values.get(i);
        }
        return new SpinnerAdapter<CharSequence>(context, layoutId, objects);
    }

    public static SpinnerAdapter<CharSequence> createFromResource(@NonNull Context context,
                                                                  @ArrayRes int textArrayResId, int layoutId) {
        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        return new SpinnerAdapter<CharSequence>(context, layoutId, strings);
    }
}
