/*
 * Turns a PullToRefreshList and an OAdapter into a paged list. A pull-down sets the page back to
 * zero and calls the refresh listener, and a pull-up calls the loading listener while more data is
 * expected. The caller fetches the page at getPageNo() and passes it to updateData. updateData
 * posts its work through mHandler, merges the page into mDatas, advances the page count, hands the
 * data to the adapter and ends both refresh indicators. setHandler must be called before
 * updateData, because mHandler starts null.
 */
package com.ralnevio.linchengguiyang.view.listview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListHelper {
    private ListView mListView;
    private PullToRefreshList mRefreshLayout;
    private OAdapter mAdapter;
    /**
     * Read only by initList to enable pull-to-refresh and pull-to-load, so only the four-argument
     * constructor can turn them off.
     */
    private boolean mHeaderFresh = true;
    private boolean mFooterFresh = true;
    /**
     * Zero-based index of the page the next request should fetch.
     */
    private int mPageNo = 0;
    /**
     * Page size: a page shorter than this marks the end of the data.
     */
    private int mPageNum = 10;
    private Handler mHandler;
    private Collection<?> mDatas;

    /**
     * Gates pull-up loading; only a full page in updateData sets it back to true.
     */
    private boolean mHasMoreData = true;

    private OnListRefreshListener mOnRefreshListener;
    private OnListLoadingListener OnLoadingListener;

    public ListHelper(PullToRefreshList refreshLayout) {
        mRefreshLayout = refreshLayout;
        initList();
    }

    public ListHelper(PullToRefreshList refreshLayout, OAdapter adapter) {
        mRefreshLayout = refreshLayout;
        this.mAdapter = adapter;
        initList();
        initAdapter();
    }

    public ListHelper(PullToRefreshList refreshLayout, boolean headerFresh,
                      boolean footerFresh, OAdapter adapter) {
        mRefreshLayout = refreshLayout;
        this.mAdapter = adapter;
        this.mHeaderFresh = headerFresh;
        this.mFooterFresh = footerFresh;

        initList();
        initAdapter();
    }

    public Handler getHandler() {
        return this.mHandler;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public OAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setAdapter(OAdapter adapter) {
        this.mAdapter = adapter;
        initAdapter();
    }

    public PullToRefreshList getRefreshLayout() {
        return this.mRefreshLayout;
    }

    public void setRefreshLayout(PullToRefreshList refreshLayout) {
        this.mRefreshLayout = refreshLayout;
    }

    public ListView getListView() {
        return this.mListView;
    }

    public void setListView(ListView listView) {
        this.mListView = listView;
    }

    public int getPageNo() {
        return this.mPageNo;
    }

    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }

    public int getPageNum() {
        return this.mPageNum;
    }

    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }

    public Collection<?> getDatas() {
        return this.mDatas;
    }

    public void setDatas(Collection<?> datas) {
        this.mDatas = datas;
    }

    /**
     * The constructors set the flags before calling this, because it reads them when it enables
     * the header and footer. The footer layout is cast to FooterLoadingLayout to set its
     * no-more-data text.
     */
    public ListView initList() {
        mListView = this.mRefreshLayout.getRefreshView();

        mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        mListView.setOverscrollFooter(null);
        mListView.setOverscrollHeader(null);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mRefreshLayout.setPullLoadEnabled(mFooterFresh);
        mRefreshLayout.setPullRefreshEnabled(mHeaderFresh);
        FooterLoadingLayout footerLayout = (FooterLoadingLayout) mRefreshLayout
                .getFooterLoadingLayout();
        footerLayout.setNoMoreDataText(mListView.getContext().getString(
                R.string.toast_no_more_data));

        mRefreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset before the listener runs, so the listener fetches page 0 and
                // updateData clears the old items.
                mPageNo = 0;
                if (mOnRefreshListener != null)
                    mOnRefreshListener.onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After the last page, a pull-up only shows the no-more-data state and does not
                // call the loading listener.
                if (!mHasMoreData) {
                    mRefreshLayout.setHasMoreData(false);
                    return;
                }
                if (OnLoadingListener != null)
                    OnLoadingListener.onLoading();
            }
        });
        return mListView;
    }

    private void initAdapter() {
        mListView.setAdapter(mAdapter);
    }


    public void updateData(final List next) {
        // The list is changed on the handler's thread, which lets callers deliver results from a
        // background thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDatas == null) {
                    mDatas = new ArrayList();
                }
                if (next != null && next.size() > 0) {
                    // On page 0 the old items are cleared, so a refresh replaces the list instead
                    // of appending to it.
                    if (mPageNo == 0) {
                        mDatas.clear();
                    }
                    // With mPageNum 10, a page of 10 items moves mPageNo from 0 to 1 and keeps
                    // loading enabled. A page of 7 items leaves mPageNo at 0 and stops further
                    // loads.
                    if (next.size() < mPageNum) {
                        mRefreshLayout.setHasMoreData(false);
                        mHasMoreData = false;
                    } else {
                        mRefreshLayout.setHasMoreData(true);
                        mPageNo++;
                        mHasMoreData = true;
                    }
                    mDatas.addAll(next);
                    if (mAdapter instanceof OAdapter) {
                        mAdapter.refresh(mDatas);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty page keeps the current items and marks the end of the data.
                    mRefreshLayout.setHasMoreData(false);
                    mHasMoreData = false;
                    if (mAdapter instanceof OAdapter) {
                        mAdapter.refresh(mDatas);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Both indicators are completed because either gesture may have started this load.
                mRefreshLayout.onPullDownRefreshComplete();
                mRefreshLayout.onPullUpRefreshComplete();
            }
        });

    }

    /**
     * Stops both refresh indicators without touching the data or the paging, for example after a
     * failed request.
     */
    public void loadingComplate() {
        mRefreshLayout.onPullDownRefreshComplete();
        mRefreshLayout.onPullUpRefreshComplete();
    }

    public OnListRefreshListener getOnListRefreshListener() {
        return mOnRefreshListener;
    }

    public void setOnListRefreshListener(OnListRefreshListener l) {
        this.mOnRefreshListener = l;
    }

    public OnListLoadingListener getOnLoadingListener() {
        return OnLoadingListener;
    }

    public void setOnLoadingListener(OnListLoadingListener onLoadingListener) {
        OnLoadingListener = onLoadingListener;
    }

    /**
     * Called on pull-down after mPageNo has been reset to 0.
     */
    public static interface OnListRefreshListener {
        void onRefresh();
    }

    /**
     * Called on pull-up only while mHasMoreData is true.
     */
    public static interface OnListLoadingListener {
        void onLoading();
    }

}
