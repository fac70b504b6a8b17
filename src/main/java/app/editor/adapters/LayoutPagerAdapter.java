/*
 * Pager adapter that inflates one view per page from a layout id and uses that view as the page's
 * key object.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter over layout ids: page i shows the layout layoutIds[i]. Holds the int array by
 * reference, and no copy is made.
 */
public final class LayoutPagerAdapter extends PagerAdapter {
    public final int[] layoutIds;

    public LayoutPagerAdapter(int[] layoutIds) {
        this.layoutIds = layoutIds;
    }

    @Override
    public int getCount() {
        // The page count follows the array length; the values can change underneath it, but the
        // length cannot.
        return layoutIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so plain identity matches a page to its
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so inflate returns the page rather than the container. The page is
        // then added by hand so it can be returned and later removed.
        View page = LayoutInflater.from(container.getContext()).inflate(layoutIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
