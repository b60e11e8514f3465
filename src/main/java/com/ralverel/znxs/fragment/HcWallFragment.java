/*
 * Shows a two-column staggered grid of images taken from a tagged HTML listing page. A refresh
 * loads the page into an HtmlWebView, and its HTML callback parses the markup into maps of image
 * URL, width and height, then installs a fresh adapter. lazyLoad starts that cycle by triggering
 * the pull-to-refresh, and the WebView is destroyed along with the view.
 */
package com.ralverel.znxs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.znxs.adapter.HcWallAdapter;
import com.ralverel.znxs.base.BaseAdapter;
import com.ralverel.znxs.base.BaseFragment;
import com.ralverel.znxs.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

import parser.HtmlParseException;
import utils.UiUtils;
import web.HtmlWebView;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
    private String tag;

    public HcWallFragment() {
    }

    /**
     * The tag is also stored in the arguments, so a fragment recreated through the empty
     * constructor still finds it in onInitView.
     */
    public HcWallFragment(String tag) {
        this.tag = tag;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        setArguments(args);
    }

    /**
     * Set only to 1 before each load, so every refresh fetches the first page.
     */
    private int page = 1;
    private HtmlWebView webView;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Reading the tag from the arguments instead of the field covers recreation;
        // requireArguments throws if the fragment was built without them.
        tag = requireArguments().getString("tag");
        webView = new HtmlWebView(context);
        // A cache size of 9999 keeps nearly every item's view bound instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> resetAndLoad((SmartRefreshLayout) refreshLayout));

        webView.setHtmlCallback(html -> handleHtml(binding, html));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
    }

    private void resetAndLoad(SmartRefreshLayout refreshLayout) {
        page = 1;
        // The address is the tag and page number joined into a path of the form
        // tag-<tag>/<page>.html; with page 1 and tag "x" that ends in tag-x/1.html.
        webView.loadUrl("https://www.hczm1.com/tag-" + tag + "/" + page + ".html");
    }

    private boolean handleHtml(FragmentWallBinding binding, String html) {
        // An empty result marks the refresh as failed and returns before the grid is touched.
        if (TextUtils.isEmpty(html)) {
            binding.srl.finishRefresh(false);
            return true;
        }
        binding.srl.finishRefresh(true);
        try {
            // Clearing first means each load replaces the grid's data instead of adding to it.
            listmap.clear();
            // Split the page into one chunk per picture item
            String itemStart = "<div class=\"mbig_pic_list_li\" name=\"mbig_pic_list_li\">";
            // Splitting on the item marker gives one element per listing entry, and each element's
            // src, a_width and a_height values become the map's img, width and height.
            String[] items = UiUtils.getSubString(html, itemStart, "").split(itemStart);
            if (items.length != 0) {
                for (String item : items) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("img", UiUtils.getSubString(item, "src=\"", "\""));
                    map.put("width", UiUtils.getSubString(item, "a_width=\"", "\""));
                    map.put("height", UiUtils.getSubString(item, "a_height=\"", "\""));
                    listmap.add(map);

                }
            }
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // A new adapter and layout manager are installed on every load that parses, and the
            // delayed transition animates the change.
            BaseAdapter wallAdapter = new HcWallAdapter(listmap);
            wallAdapter.setOnItemClickListener(HcWallFragment::handleItemClick);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rv.setLayoutManager(staggeredGridLayoutManager);
            binding.rv.setItemAnimator(new DefaultItemAnimator());
            binding.rv.setAdapter(wallAdapter);
        } catch (HtmlParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return true;
    }

    private static void handleItemClick(View view, HashMap map, int position) {
    }
}
