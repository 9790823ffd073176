// Stand-in for com.jude:rollviewpager's HintView: what RollPagerView tells its page dots.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
