/*
 * A FragmentPagerAdapter over a list of MediaItem2. It creates each page's fragment through
 * PageFragmentFactory and reports the pager's primary page to an optional listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<MediaItem2> items = new ArrayList<>();
    public PageSelectListener listener;

    public TabPagerAdapter(FragmentManager fm, PageSelectListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The base adapter calls this only when no fragment exists yet for the position, so each
        // call builds a fresh fragment.
        return PageFragmentFactory.createFragment(items.get(position));
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    public void addItems(List<MediaItem2> items) {
        // Appends without notifying; callers must call notifyDataSetChanged for the pager to see
        // the new count.
        this.items.addAll(items);
    }

    public MediaItem2 getItemAt(int position) {
        return items.get(position);
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }
}
