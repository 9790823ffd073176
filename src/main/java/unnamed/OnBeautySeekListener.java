package unnamed;

/** Told the value a beauty slider was moved to for its item. */
public interface OnBeautySeekListener {
    void onBeautyChanged(BeautyItem item, int value);
}
