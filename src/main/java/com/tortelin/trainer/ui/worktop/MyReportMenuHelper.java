/*
 * Checks a worktop menu list for the entry whose title id is MY_REPORT_TITLE_ID, and appends that
 * entry, with its drawable and the title "我的报表" (my reports), only when it is missing.
 */
package com.tortelin.trainer.ui.worktop;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.worktop.WorktopMenu;

import java.util.List;

public class MyReportMenuHelper {

    public static final int MY_REPORT_TITLE_ID = 14;

    private MyReportMenuHelper() {
    }

    public static boolean containsMyReportMenu(List<WorktopMenu> worktopMenus) {
        if (worktopMenus == null) {
            return false;
        }
        // 遍历目录，判断是否有 “我的报表”
        for (WorktopMenu worktopMenu : worktopMenus) {
            // Null entries are skipped rather than failing, so the search continues to the end of
            // the list.
            if (worktopMenu != null && worktopMenu.getTitleId() == MY_REPORT_TITLE_ID) {
                return true;
            }
        }
        return false;
    }

    public static void ensureMyReportMenu(List<WorktopMenu> worktopMenus) {
        // A null list is left untouched, and a list that already holds the entry gets no
        // duplicate. The list must support add.
        if (worktopMenus == null || containsMyReportMenu(worktopMenus)) {
            return;
        }

        worktopMenus.add(
                new WorktopMenu(
                        R.drawable.ic_my_report_worktop,
                        "我的报表",
                        MY_REPORT_TITLE_ID));
    }
}
