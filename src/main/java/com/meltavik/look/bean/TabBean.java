package com.meltavik.look.bean;

import com.meltavik.look.db.bean.CardInfo;
import java.util.List;

/** Response of the home tabs. */
public class TabBean {
    private List<CardInfo> cards;

    public List<CardInfo> getCards() {
        return cards;
    }
}
