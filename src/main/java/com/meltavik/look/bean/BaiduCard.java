package com.meltavik.look.bean;

import com.meltavik.look.bean.depot.Card;
import java.util.List;

/** Response of the card list of the subject screen. */
public class BaiduCard {
    private int code;
    private List<Card> cards;

    public int getCode() {
        return code;
    }

    public List<Card> getCards() {
        return cards;
    }
}
