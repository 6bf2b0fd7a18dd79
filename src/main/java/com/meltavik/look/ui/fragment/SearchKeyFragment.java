/*
 * Lists keyword suggestions for the text passed to load() and routes taps on them to the host
 * activity. load() records the keyword as current, then fetches suggestions off the main thread.
 * It hands them, together with the keyword they were asked for, to SearchKeysObserver on the main
 * thread.
 */
package com.meltavik.look.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.SearchService;

import java.util.List;

/**
 * Keyword suggestions for the text being typed; a reply for older text is dropped.
 */
public class SearchKeyFragment extends Fragment {
  String currentKeyword;

  KeysAdapter keysAdapter;

  View emptyView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_key, container, false);
    emptyView = view.findViewById(R.id.tv_keys_empty);
    RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_keys);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    keysAdapter = new KeysAdapter();
    list.setAdapter(keysAdapter);
    return view;
  }

  public void load(String keyword) {
    // Updated even for empty text, which sends no request, so currentKeyword always holds the
    // latest text given.
    currentKeyword = keyword;
    if (!TextUtils.isEmpty(keyword)) {
      ApiFactory.create(SearchService.class).getKeys(keyword).subscribeOn(IoScheduler.io())
          .observeOn(MainScheduler.mainThread()).subscribe(new SearchKeysObserver(this, keyword));
    }
  }

  /** The suggested words; a tap goes to the host. */
  class KeysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> data;

    void setData(List<String> data) {
      this.data = data;
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      // There are no rows until setData is called with a list.
      return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_word, parent, false);
      // The host activity must implement View.OnClickListener, or this cast fails when a row is
      // created. The listener is set once per created view and stays the same across rebinds.
      view.setOnClickListener((View.OnClickListener) getActivity());
      return new RecyclerView.ViewHolder(view) {
      };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(data.get(position));
    }
  }
}
