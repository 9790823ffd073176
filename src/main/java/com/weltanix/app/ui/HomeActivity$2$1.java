package com.weltanix.app.ui;

import android.content.Intent;

import com.weltanix.lib.beautybiz.draft.DraftData;

import unnamed.ActionMenu;
import unnamed.ColorStrings;
import unnamed.ConfigEntry;

/**
 * Import menu actions. Picking a draft or entry starts a new editor and finishes the current one,
 * so a single editor stays open.
 */
public class HomeActivity$2$1 implements ActionMenu.ActionListener {
    public final HomeActivity$2 outer;

    public HomeActivity$2$1(final HomeActivity$2 o) {
        outer = o;
    }


    @Override
    public void onVipClick() {
        ColorStrings.navigate(outer.homeActivity.context, VipActivity.class);
    }

    @Override
    public void onDraftSelected(DraftData draftData) {
        Intent intent = new Intent(outer.homeActivity, HomeActivity.class);
        // The draft's ticker makes the new editor restore that draft's settings rather than start
        // fresh.
        intent.putExtra("ticker", draftData.ticker);
        intent.putExtra("videopath", draftData.filepath);
        outer.homeActivity.startActivity(intent);
        outer.homeActivity.finish();
    }

    @Override
    public void onMineClick() {
        ColorStrings.navigate(outer.homeActivity.context, MineActivity.class);
    }

    @Override
    public void onConfigSelected(ConfigEntry item) {
        Intent intent = new Intent(outer.homeActivity, HomeActivity.class);
        // The entry's title is used as the video path. No ticker is sent, so a new session key is
        // created.
        intent.putExtra("videopath", item.title);
        outer.homeActivity.startActivity(intent);
        outer.homeActivity.finish();
    }
}
