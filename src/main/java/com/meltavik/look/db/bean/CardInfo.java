package com.meltavik.look.db.bean;

/** Stored home tab (card). */
public class CardInfo {
}
