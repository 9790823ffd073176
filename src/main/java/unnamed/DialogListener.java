package unnamed;

/** The choice made in one of the launch screen's dialogs: 1 goes on, 2 declines. */
public interface DialogListener {
    void onResult(int choice);
}
