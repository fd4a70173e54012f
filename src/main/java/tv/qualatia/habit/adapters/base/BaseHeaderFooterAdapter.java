/*
 * Wraps a content list in a RecyclerView adapter with header views before it and footer views
 * after it, keeping a hidden load-more view as the last footer. getItemViewType encodes headers as
 * -1000 plus their index and footers as -2000 plus their index. onCreateViewHolder decodes those
 * codes back into the stored views and sends every other type to the subclass. Binding fills only
 * content rows, then runs the subclass's item animators on positions not yet animated.
 */
package tv.qualatia.habit.adapters.base;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.utils.refresh.LoadMoreView;
import tv.qualatia.habit.utils.refresh.anim.ViewResetter;

public abstract class BaseHeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<T> list;

    //底部加载更多视图，默认隐藏
    public LoadMoreView loadMoreView;

    private final List<View> headerViews = new ArrayList<View>();
    private final List<View> footerViews = new ArrayList<View>();

    //动画
    private int animDuration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Highest position already animated; it starts at -1 so position 0 animates on its first bind.
     * While firstOnly is true, rows at or below it are not animated again when scrolled back into
     * view.
     */
    private int lastAnimatedPosition = -1;
    private boolean firstOnly = true;

    public BaseHeaderFooterAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        loadMoreView = new LoadMoreView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadMoreView.setLayoutParams(params);
        loadMoreView.setVisibility(View.GONE);
        // At this point footerViews is still empty, so the load-more view becomes the only footer
        // and later addFooterView calls insert in front of it.
        addFooterView(loadMoreView);
    }

    public List<T> getList() {
        if (list == null) {
            return new ArrayList<T>();
        }
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 items and 1 footer: positions 0 and 1 give -1000 and -999,
        // positions 2 to 4 ask the subclass with 0 to 2, and position 5 gives 5 - 2000 - 2 - 3 =
        // -2000. Subclass content types must stay outside these negative ranges or they are taken
        // for headers or footers.
        return position < headerViews.size()
                ? position - 1000 // headerView.
                : position < headerViews.size() + list.size()
                ? getContentItemViewType(position - headerViews.size()) // contentView.
                : position - 2000 - headerViews.size() - list.size(); // footerView
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderPosition(viewType)) {
            // Math.abs(viewType + 1000) recovers the header index, so -999 gives headerViews[1];
            // the stored view itself becomes the holder's itemView.
            View view = headerViews.get(Math.abs(viewType + 1000));
            return new HeaderViewHolder(this, view);
        }
        if (isFooterPosition(viewType)) {
            View view = footerViews.get(Math.abs(viewType + 2000));
            return new FooterViewHolder(this, view);
        }

        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows need no binding, so only content positions reach the subclass,
        // shifted down by the header count.
        if (position >= headerViews.size() && position < headerViews.size() + list.size()) {
            onBindContentViewHolder(holder, position - headerViews.size());
        }
        // With firstOnly on, a position animates only when it is past lastAnimatedPosition;
        // otherwise its item view is passed to ViewResetter.reset instead of being animated again.
        if (!(firstOnly && position <= lastAnimatedPosition)) {
            for (Animator anim : getItemAnimators(holder.itemView)) {
                anim.setDuration(animDuration).start();
                anim.setInterpolator(interpolator);
            }
            lastAnimatedPosition = position;
        } else {
            ViewResetter.reset(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Reads list directly, as getItemViewType and onBindViewHolder do, so list must be
        // non-null once the adapter is in use; only getList substitutes an empty list.
        return headerViews.size() + list.size() + footerViews.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void addHeaderView(final View view) {
        headerViews.add(view);
    }

    public void addFooterView(final View view) {
        if (footerViews.contains(loadMoreView)) {
            // Inserting one slot before the end keeps the load-more view last, so [loadMore] plus
            // X becomes [X, loadMore].
            footerViews.add(footerViews.size() - 1, view);
        } else {
            footerViews.add(view);
        }
    }

    public void removeHeaderView(final View view) {
        if (headerViews.contains(view)) {
            // Removing a header shifts every later header down one index, which changes the view
            // type codes those headers get.
            headerViews.remove(view);
        }
    }

    private boolean isHeaderPosition(int position) {
        // Takes a view type, not a position: true for -1000 up to -1000 plus the header count
        // minus one.
        return position >= -1000 && position < headerViews.size() - 1000;
    }

    private boolean isFooterPosition(int position) {
        return position >= -2000 && position < footerViews.size() - 2000;
    }

    public void setLoadMoreVisible(boolean visible) {
        if (loadMoreView != null) {
            loadMoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract int getContentItemViewType(int position);

    protected abstract Animator[] getItemAnimators(View view);

}
