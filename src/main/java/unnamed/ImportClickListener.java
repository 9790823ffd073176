/*
 * Click handler that closes the guide registered under its tag by passing the tag to
 * GuideHelper.dismiss.
 */
package unnamed;

import android.view.View;

public class ImportClickListener implements View.OnClickListener{
    private final String tag;
    public ImportClickListener(String tag){
        this.tag = tag;
    }
    @Override
    public void onClick(View v) {
        GuideHelper.dismiss(tag);
    }
}
