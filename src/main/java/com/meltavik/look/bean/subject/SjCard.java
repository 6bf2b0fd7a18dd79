package com.meltavik.look.bean.subject;

import com.meltavik.look.bean.depot.Card;

import java.util.List;

/** Response of the subject cards. */
public class SjCard {
    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }
}
