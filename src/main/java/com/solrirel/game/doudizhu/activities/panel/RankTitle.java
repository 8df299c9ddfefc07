/*
 * Maps a rank value to a title string by checking thresholds from highest to lowest and taking the
 * first one the value exceeds.
 */
package com.solrirel.game.doudizhu.activities.panel;

public class RankTitle {
    public static String rankTitle(long rank) {
        String rt = "";
        // Comparisons are strict, so a value equal to a threshold falls to the next tier down:
        // 1000 gives the title for values above 0, not the one for values above 1000.
        if (rank > 1000000000) {
            rt = "帝王";
        } else if (rank > 500000000) {
            rt = "丞相";
        } else if (rank > 200000000) {
            rt = "巡抚";
        } else if (rank > 100000000) {
            rt = "总督";
        } else if (rank > 50000000) {
            rt = "知府";
        } else if (rank > 20000000) {
            rt = "通判";
        } else if (rank > 10000000) {
            rt = "知县";
        } else if (rank > 5000000) {
            rt = "大地主";
        } else if (rank > 2000000) {
            rt = "小地主";
        } else if (rank > 1000000) {
            rt = "大财主";
        } else if (rank > 500000) {
            rt = "小财主";
        } else if (rank > 200000) {
            rt = "衙役";
        } else if (rank > 100000) {
            rt = "商人";
        } else if (rank > 60000) {
            rt = "掌柜";
        } else if (rank > 40000) {
            rt = "富农";
        } else if (rank > 20000) {
            rt = "中农";
        } else if (rank > 10000) {
            rt = "猎人";
        } else if (rank > 6000) {
            rt = "渔夫";
        } else if (rank > 4000) {
            rt = "贫农";
        } else if (rank > 2000) {
            rt = "佃户";
        } else if (rank > 1000) {
            rt = "长工";
        } else if (rank > 0) {
            rt = "短工";
        } else {
            rt = "包身工";
        }
        return rt;
    }
}
