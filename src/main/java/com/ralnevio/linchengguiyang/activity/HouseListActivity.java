package com.ralnevio.linchengguiyang.activity;

/**
 * A plain screen: it shows the extras its caller handed it.
 */
public class HouseListActivity extends PlainActivity {
}
