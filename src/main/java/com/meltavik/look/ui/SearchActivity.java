/*
 * Runs the search screen as three layers, of which show keeps exactly one visible: the home layer
 * with history and hot list, the suggestion fragment and the result fragment. Each text change
 * feeds the suggestion fragment and picks the layer; an empty box rebuilds the history row from
 * SearchHelp. Submitting goes through the editor action listener, and a tapped word is first put
 * into the box. The hot list is fetched once on create and fed to VideoAdapter through
 * SearchResultObserver.
 */
package com.meltavik.look.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.SearchService;
import com.meltavik.look.db.bean.VideoInfo;
import com.meltavik.look.db.help.SearchHelp;
import com.meltavik.look.ui.fragment.SearchFragment;
import com.meltavik.look.ui.fragment.SearchKeyFragment;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The search screen: hot keyword and list, history, suggestions while typing, and results.
 */
public class SearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * Assigned by the view binding during ButterKnife.bind, so they are usable only after that
     * call.
     */
    EditText mEditText;
    TextView mCypherView;
    LinearLayout mHistoryLayout;
    RecyclerView mHotView;
    /**
     * Package-private so the result observer can hand it the hot list.
     */
    VideoAdapter adapter;
    private SearchEditorActionListener editorListener;
    private SearchKeyFragment keyFragment;
    private SearchFragment resultFragment;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        unbinder = ButterKnife.bind(this);
        keyFragment = (SearchKeyFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_key);
        resultFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_result);
        editorListener = new SearchEditorActionListener(this);
        mEditText.setOnEditorActionListener(editorListener);
        mEditText.addTextChangedListener(this);
        adapter = new VideoAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The span lookup decides how many of the 3 columns each item takes.
        manager.setSpanSizeLookup(new VideoSpanSizeLookup(adapter));
        mHotView.setLayoutManager(manager);
        mHotView.addItemDecoration(new SearchItemDecoration(this));
        mHotView.setAdapter(adapter);
        // Called once by hand so the screen starts on the right layer with the history filled in.
        afterTextChanged(mEditText.getText());
        // The hot list loads on the IO scheduler and arrives on the main thread.
        ApiFactory.create(SearchService.class).getHot().subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new SearchResultObserver(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bind in onCreate; the binding throws if it is unbound twice.
        unbinder.unbind();
        super.onDestroy();
    }

    void search(String keyword) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        show(R.id.fragment_result);
        resultFragment.search(keyword);
    }

    public void showCypher(String cypher) {
        mCypherView.setText(cypher);
        // An empty or null string hides the view instead of leaving a blank line.
        mCypherView.setVisibility(TextUtils.isEmpty(cypher) ? View.GONE : View.VISIBLE);
    }

    void OnBack(View view) {
        finish();
    }

    void onDelete(View view) {
        mEditText.setText("");
    }

    void onDeleteHistory(View view) {
        // Clears the stored history, then the row that shows it.
        SearchHelp.HELP.deleteAll();
        mHistoryLayout.removeAllViews();
    }

    void onSearch(View view) {
        // Reuses the keyboard's search action path, with no KeyEvent.
        editorListener.onEditorAction(mEditText, EditorInfo.IME_ACTION_SEARCH, null);
    }

    /** A tapped hot, history or suggested word is searched as if typed. */
    @Override
    public void onClick(View view) {
        // Every view that uses this listener must be a TextView, or this cast throws
        // ClassCastException.
        mEditText.setText(((TextView) view).getText());
        // Moves the caret to the end of the new text.
        mEditText.setSelection(mEditText.length());
        onSearch(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Typing shows the suggestions; an emptied box shows the history and the hot list again. */
    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every change, including an empty box.
        keyFragment.load(s.toString());
        if (s.length() > 0) {
            show(R.id.fragment_key);
            return;
        }
        show(R.id.ll_search_home);
        // Cleared first, so each rebuild does not repeat entries.
        mHistoryLayout.removeAllViews();
        for (String keyword : SearchHelp.HELP.loadAll()) {
            TextView word = (TextView) getLayoutInflater().inflate(R.layout.item_search_word, mHistoryLayout, false);
            word.setText(keyword);
            word.setOnClickListener(this);
            mHistoryLayout.addView(word);
        }
    }

    private void show(int layer) {
        // Turns on only the layer asked for and hides the other two.
        for (int id : new int[]{R.id.ll_search_home, R.id.fragment_key, R.id.fragment_result}) {
            findViewById(id).setVisibility(id == layer ? View.VISIBLE : View.GONE);
        }
    }

    /** The hot list. */
    static class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SearchActivity activity;
        private List<VideoInfo> data;

        VideoAdapter(SearchActivity activity) {
            this.activity = activity;
        }

        void setData(List<VideoInfo> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Shows no items until setData has given it a list.
            return data == null ? 0 : data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_search_word, parent, false);
            // Taps on a hot item are searched the same way as history words.
            view.setOnClickListener(activity);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position).getTitle());
        }
    }
}
