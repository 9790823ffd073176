package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TitleAdapter extends RecyclerView.Adapter
{

    public final Context context;

    public String[] titles;

    public int selectedPosition = 0;

    public OnTitleSelectListener listener;


    public TitleAdapter(Context context)
    {
        this.context = context;
    }


    public void setTitles(String[] titles)
    {
        this.titles = titles;
        notifyDataSetChanged();
    }


    public void setListener(OnTitleSelectListener listener)
    {
        this.listener = listener;
    }


    public interface OnTitleSelectListener {
        void onTitleSelected(String title);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        final String title = titles[position];
        viewHolder.titleView.setText(title);
        GradientDrawable gradientDrawable = null;
        if (selectedPosition == position) {
            gradientDrawable = ShapeDrawables.createIndicatorDrawable(context);
        } else {
            gradientDrawable = ShapeDrawables.createTrackDrawable(context);
        }
        viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, gradientDrawable);
        int textColor = 0;
        if (selectedPosition == position) {
            textColor = Color.parseColor(StringDecoder3.decode("*.:^?Y:"));
        } else {
            textColor = android.graphics.Color.parseColor(
                    PackageInfoUtils.xorDecode("E\u000b^\u000b^\u000b^"));
        }
        viewHolder.titleView.setTextColor(textColor);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                listener.onTitleSelected(title);
                notifyDataSetChanged();
            }
        });
        viewHolder.titleView.setSelected(selectedPosition == position);
    }


    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.Layout.item_title_solrolor, parent, false);
        return new TitleViewHolder(root);
    }


    @Override
    public int getItemCount()
    {
        return titles == null ? 0 : titles.length;
    }


    public int getSelectedPosition()
    {
        return selectedPosition;
    }


    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        notifyDataSetChanged();
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder
    {

        public final TextView titleView;

        public final View rootView;


        public TitleViewHolder(View root)
        {
            super(root);

            titleView = root.findViewById(ResourceIds.Id.tv_name);
            rootView = root.findViewById(ResourceIds.Id.rl_root);
        }
    }
}
