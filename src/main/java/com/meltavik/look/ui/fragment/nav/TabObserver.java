/*
 * Receives the list of home tabs. On the first non-empty result it hides the loading view, shows
 * the tab bar and gives the cards to the pager adapter. Later results replace the fragment's card
 * list and pass the cards to CardHelp.HELP.add, but the adapter, tab mode and offscreen limit are
 * set only once, guarded by cardsLoaded.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.bean.TabBean;
import com.meltavik.look.db.bean.CardInfo;
import com.meltavik.look.db.help.CardHelp;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.util.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class TabObserver implements Observer<TabBean> {
  final HomeDataFragment fragment;
  TabObserver(HomeDataFragment fragment) {
    this.fragment = fragment;
  }
  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(TabBean value) {
    showCards(value);
  }

  @Override public void onError(Throwable e) {
    ErrorLogger.log(e);
    // Errors replace the message only while nothing has loaded, and the text shows whether the
    // network is down or the data failed.
    if (!fragment.cardsLoaded
        && fragment.errorText != null
        && fragment.getHost() != null) {
      if (!NetworkUtil.isNetworkAvailable(fragment.context)) {
        if (fragment.errorText != null) {
          fragment.errorText.setText(fragment.getString(R.string.network_error_pop));
        }
      } else {
        if (fragment.errorText != null) {
          fragment.errorText.setText(fragment.getString(R.string.data_error_pop));
        }
      }
    }
  }

  @Override public void onComplete() {
  }

  public void showCards(TabBean bean) {
    if (fragment.getHost() != null) {
      List<CardInfo> cards = null;
      // A null bean, a null list and an empty list all count as failure and show the data error
      // text, even after an earlier load succeeded.
      if (bean != null && bean.getCards() != null) {
        if (bean.getCards().size() > 0) {
          cards = bean.getCards();
        }
      }

      if (cards != null) {
        fragment.cards.clear();
        fragment.cards.addAll(cards);
        CardHelp.HELP.add(cards);
        if (!fragment.cardsLoaded) {
          fragment.cardsLoaded = true;
          fragment.loadingView.setVisibility(View.GONE);
          fragment.mTabSearchLayout.setVisibility(View.VISIBLE);
          // tab mode 1 = fixed (five or fewer tabs), 0 = scrollable
          if (cards.size() <= 5) {
            fragment.mTabLayout.setTabMode(1);
          } else {
            fragment.mTabLayout.setTabMode(0);
          }
          if (fragment.cardAdapter != null) {
            // The offscreen limit equals the card count, so with 8 cards every page is kept alive.
            fragment.mViewPager.setOffscreenPageLimit(cards.size());
            fragment.cardAdapter.setCards(cards);
          }
        }
      } else {
        if (fragment.errorText != null) {
          fragment.errorText.setText(fragment.getString(R.string.data_error_pop));
        }
      }
    }
  }
}
