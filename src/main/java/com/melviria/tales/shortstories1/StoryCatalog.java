/*
 * Holds a fixed in-memory table describing ten picture stories and answers integer-coded queries
 * against it. A static initializer builds one StoryInfo per story, each with a locked flag, a
 * title string resource, a selector drawable, an age category and a grid of page rows. getValue
 * maps a StoryId to its record, then picks a field by the numeric type code, and checks the
 * optional page index only for the per-row codes and any other code not handled first. The data
 * never changes after class initialization, so lookups need no setup beyond first use of the
 * class.
 */
package com.melviria.tales.shortstories1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoryCatalog {

    /**
     * Each of these ten fields is assigned exactly once in the static block; since they are
     * public, callers can read them directly, which skips the StoryId dispatch and page-index
     * checks in getValue.
     */
    public static final StoryInfo story01;
    public static final StoryInfo story02;
    public static final StoryInfo story03;
    public static final StoryInfo story04;
    public static final StoryInfo story05;
    public static final StoryInfo story06;
    public static final StoryInfo story07;
    public static final StoryInfo story08;
    public static final StoryInfo story09;
    public static final StoryInfo story10;

    static {
        // Every pages grid follows one shape: each row has four ints, read back by type codes 5 to
        // 8, and the first row uses code 1 with 18, the last uses code 5 with 18, and the rows
        // between end in 34. Here that gives 10 rows (the title row, eight page rows with code 2,
        // and the end row), so getValue(STORY_01, 4) returns 10 and valid row indexes are 0 to 9.
        story01 = new StoryInfo(
                false,
                R.string.story_01_title,
                R.drawable.img_story_01_selector,
                AgeCategory.AgeCategoryA,
                new int[][]{
                        {1, R.drawable.img_story_01_title_bg, R.string.story_01_title, 18},
                        {2, R.drawable.img_story_01_page01, R.string.story_01_page01, 34},
                        {2, R.drawable.img_story_01_page02, R.string.story_01_page02, 34},
                        {2, R.drawable.img_story_01_page03, R.string.story_01_page03, 34},
                        {2, R.drawable.img_story_01_page04, R.string.story_01_page04, 34},
                        {2, R.drawable.img_story_01_page05, R.string.story_01_page05, 34},
                        {2, R.drawable.img_story_01_page06, R.string.story_01_page06, 34},
                        {2, R.drawable.img_story_01_page07, R.string.story_01_page07, 34},
                        {2, R.drawable.img_story_01_page08, R.string.story_01_page08, 34},
                        {5, R.drawable.img_story_01_end_bg, R.string.story_01_about_text, 18},
                });

        // Seven inner pages make nine rows in total; the title row repeats the string resource
        // passed as titleRes.
        story02 = new StoryInfo(
                false,
                R.string.story_02_title,
                R.drawable.img_story_02_selector,
                AgeCategory.AgeCategoryA,
                new int[][]{
                        {1, R.drawable.img_story_02_title_bg, R.string.story_02_title, 18},
                        {2, R.drawable.img_story_02_page01, R.string.story_02_page01, 34},
                        {2, R.drawable.img_story_02_page02, R.string.story_02_page02, 34},
                        {2, R.drawable.img_story_02_page03, R.string.story_02_page03, 34},
                        {2, R.drawable.img_story_02_page04, R.string.story_02_page04, 34},
                        {2, R.drawable.img_story_02_page05, R.string.story_02_page05, 34},
                        {2, R.drawable.img_story_02_page06, R.string.story_02_page06, 34},
                        {2, R.drawable.img_story_02_page07, R.string.story_02_page07, 34},
                        {5, R.drawable.img_story_02_end_bg, R.string.story_02_about_text, 18},
                }
        );

        // The shortest grid has six rows, so diaNr 5 selects the end row and diaNr 6 already fails
        // the upper-bound check in getValue.
        story03 = new StoryInfo(
                false,
                R.string.story_03_title,
                R.drawable.img_story_03_selector,
                AgeCategory.AgeCategoryA,
                new int[][]{
                        {1, R.drawable.img_story_03_title_bg, R.string.story_03_title, 18},
                        {2, R.drawable.img_story_03_page01, R.string.story_03_page01, 34},
                        {2, R.drawable.img_story_03_page02, R.string.story_03_page02, 34},
                        {2, R.drawable.img_story_03_page03, R.string.story_03_page03, 34},
                        {2, R.drawable.img_story_03_page04, R.string.story_03_page04, 34},
                        {5, R.drawable.img_story_03_end_bg, R.string.story_03_about_text, 18},
                }
        );

        story04 = new StoryInfo(
                false,
                R.string.story_04_title,
                R.drawable.img_story_04_selector,
                AgeCategory.AgeCategoryA,
                new int[][]{
                        {1, R.drawable.img_story_04_title_bg, R.string.story_04_title, 18},
                        {2, R.drawable.img_story_04_page01, R.string.story_04_page01, 34},
                        {2, R.drawable.img_story_04_page02, R.string.story_04_page02, 34},
                        {2, R.drawable.img_story_04_page03, R.string.story_04_page03, 34},
                        {2, R.drawable.img_story_04_page04, R.string.story_04_page04, 34},
                        {2, R.drawable.img_story_04_page05, R.string.story_04_page05, 34},
                        {2, R.drawable.img_story_04_page06, R.string.story_04_page06, 34},
                        {2, R.drawable.img_story_04_page07, R.string.story_04_page07, 34},
                        {5, R.drawable.img_story_04_end_bg, R.string.story_04_about_text, 18},
                }
        );

        story05 = new StoryInfo(
                false,
                R.string.story_05_title,
                R.drawable.img_story_05_selector,
                AgeCategory.AgeCategoryA,
                new int[][]{
                        {1, R.drawable.img_story_05_title_bg, R.string.story_05_title, 18},
                        {2, R.drawable.img_story_05_page01, R.string.story_05_page01, 34},
                        {2, R.drawable.img_story_05_page02, R.string.story_05_page02, 34},
                        {2, R.drawable.img_story_05_page03, R.string.story_05_page03, 34},
                        {2, R.drawable.img_story_05_page04, R.string.story_05_page04, 34},
                        {2, R.drawable.img_story_05_page05, R.string.story_05_page05, 34},
                        {2, R.drawable.img_story_05_page06, R.string.story_05_page06, 34},
                        {2, R.drawable.img_story_05_page07, R.string.story_05_page07, 34},
                        {5, R.drawable.img_story_05_end_bg, R.string.story_05_about_text, 18},
                }
        );

        // First entry in AgeCategoryB, which getValue turns into the img_age_b_small drawable for
        // type 9; ten inner pages give twelve rows.
        story06 = new StoryInfo(
                false,
                R.string.story_06_title,
                R.drawable.img_story_06_selector,
                AgeCategory.AgeCategoryB,
                new int[][]{
                        {1, R.drawable.img_story_06_title_bg, R.string.story_06_title, 18},
                        {2, R.drawable.img_story_06_page01, R.string.story_06_page01, 34},
                        {2, R.drawable.img_story_06_page02, R.string.story_06_page02, 34},
                        {2, R.drawable.img_story_06_page03, R.string.story_06_page03, 34},
                        {2, R.drawable.img_story_06_page04, R.string.story_06_page04, 34},
                        {2, R.drawable.img_story_06_page05, R.string.story_06_page05, 34},
                        {2, R.drawable.img_story_06_page06, R.string.story_06_page06, 34},
                        {2, R.drawable.img_story_06_page07, R.string.story_06_page07, 34},
                        {2, R.drawable.img_story_06_page08, R.string.story_06_page08, 34},
                        {2, R.drawable.img_story_06_page09, R.string.story_06_page09, 34},
                        {2, R.drawable.img_story_06_page10, R.string.story_06_page10, 34},
                        {5, R.drawable.img_story_06_end_bg, R.string.story_06_about_text, 18},
                }
        );
        // locked is true here and for story08 and story10 only, so getValue(STORY_07, 1) returns 1
        // while the other seven stories return 0.
        story07 = new StoryInfo(
                true,
                R.string.story_07_title,
                R.drawable.img_story_07_selector,
                AgeCategory.AgeCategoryB,
                new int[][]{
                        {1, R.drawable.img_story_07_title_bg, R.string.story_07_title, 18},
                        {2, R.drawable.img_story_07_page01, R.string.story_07_page01, 34},
                        {2, R.drawable.img_story_07_page02, R.string.story_07_page02, 34},
                        {2, R.drawable.img_story_07_page03, R.string.story_07_page03, 34},
                        {2, R.drawable.img_story_07_page04, R.string.story_07_page04, 34},
                        {2, R.drawable.img_story_07_page05, R.string.story_07_page05, 34},
                        {2, R.drawable.img_story_07_page06, R.string.story_07_page06, 34},
                        {2, R.drawable.img_story_07_page07, R.string.story_07_page07, 34},
                        {2, R.drawable.img_story_07_page08, R.string.story_07_page08, 34},
                        {2, R.drawable.img_story_07_page09, R.string.story_07_page09, 34},
                        {2, R.drawable.img_story_07_page10, R.string.story_07_page10, 34},
                        {5, R.drawable.img_story_07_end_bg, R.string.story_07_about_text, 18},
                }
        );

        // Twelve inner pages make fourteen rows, the second largest grid.
        story08 = new StoryInfo(
                true,
                R.string.story_08_title,
                R.drawable.img_story_08_selector,
                AgeCategory.AgeCategoryB,
                new int[][]{
                        {1, R.drawable.img_story_08_title_bg, R.string.story_08_title, 18},
                        {2, R.drawable.img_story_08_page01, R.string.story_08_page01, 34},
                        {2, R.drawable.img_story_08_page02, R.string.story_08_page02, 34},
                        {2, R.drawable.img_story_08_page03, R.string.story_08_page03, 34},
                        {2, R.drawable.img_story_08_page04, R.string.story_08_page04, 34},
                        {2, R.drawable.img_story_08_page05, R.string.story_08_page05, 34},
                        {2, R.drawable.img_story_08_page06, R.string.story_08_page06, 34},
                        {2, R.drawable.img_story_08_page07, R.string.story_08_page07, 34},
                        {2, R.drawable.img_story_08_page08, R.string.story_08_page08, 34},
                        {2, R.drawable.img_story_08_page09, R.string.story_08_page09, 34},
                        {2, R.drawable.img_story_08_page10, R.string.story_08_page10, 34},
                        {2, R.drawable.img_story_08_page11, R.string.story_08_page11, 34},
                        {2, R.drawable.img_story_08_page12, R.string.story_08_page12, 34},
                        {5, R.drawable.img_story_08_end_bg, R.string.story_08_about_text, 18},
                }
        );

        story09 = new StoryInfo(
                false,
                R.string.story_09_title,
                R.drawable.img_story_09_selector,
                AgeCategory.AgeCategoryB,
                new int[][]{
                        {1, R.drawable.img_story_09_title_bg, R.string.story_09_title, 18},
                        {2, R.drawable.img_story_09_page01, R.string.story_09_page01, 34},
                        {2, R.drawable.img_story_09_page02, R.string.story_09_page02, 34},
                        {2, R.drawable.img_story_09_page03, R.string.story_09_page03, 34},
                        {2, R.drawable.img_story_09_page04, R.string.story_09_page04, 34},
                        {2, R.drawable.img_story_09_page05, R.string.story_09_page05, 34},
                        {2, R.drawable.img_story_09_page06, R.string.story_09_page06, 34},
                        {2, R.drawable.img_story_09_page07, R.string.story_09_page07, 34},
                        {2, R.drawable.img_story_09_page08, R.string.story_09_page08, 34},
                        {2, R.drawable.img_story_09_page09, R.string.story_09_page09, 34},
                        {2, R.drawable.img_story_09_page10, R.string.story_09_page10, 34},
                        {5, R.drawable.img_story_09_end_bg, R.string.story_09_about_text, 18},
                }
        );

        // The only story in AgeCategoryC and the only grid whose inner rows use codes 3 and 4
        // instead of 2, in an irregular order, so column 0 takes five distinct values across the
        // catalog; fifteen rows make this the largest grid.
        story10 = new StoryInfo(
                true,
                R.string.story_10_title,
                R.drawable.img_story_10_selector,
                AgeCategory.AgeCategoryC,
                new int[][]{
                        {1, R.drawable.img_story_10_title_bg, R.string.story_10_title, 18},
                        {3, R.drawable.img_story_10_page01, R.string.story_10_page01, 34},
                        {4, R.drawable.img_story_10_page02, R.string.story_10_page02, 34},
                        {3, R.drawable.img_story_10_page03, R.string.story_10_page03, 34},
                        {4, R.drawable.img_story_10_page04, R.string.story_10_page04, 34},
                        {4, R.drawable.img_story_10_page05, R.string.story_10_page05, 34},
                        {4, R.drawable.img_story_10_page06, R.string.story_10_page06, 34},
                        {4, R.drawable.img_story_10_page07, R.string.story_10_page07, 34},
                        {4, R.drawable.img_story_10_page08, R.string.story_10_page08, 34},
                        {4, R.drawable.img_story_10_page09, R.string.story_10_page09, 34},
                        {3, R.drawable.img_story_10_page10, R.string.story_10_page10, 34},
                        {4, R.drawable.img_story_10_page11, R.string.story_10_page11, 34},
                        {4, R.drawable.img_story_10_page12, R.string.story_10_page12, 34},
                        {4, R.drawable.img_story_10_page13, R.string.story_10_page13, 34},
                        {5, R.drawable.img_story_10_end_bg, R.string.story_10_about_text, 18},
                }
        );

    }


    /*
     * type: 1 = locked flag, 2 = title, 3 = icon, 4 = page count, 9 = age icon,
     * 5..8 = column 0..3 of the page row selected by diaNr.
     */
    public static int getValue(@NonNull final StoryId id, final int type, @Nullable final Integer diaNr) {
        // The record is resolved first, so an unknown story is rejected before the type code is
        // looked at.
        final StoryInfo info;
        // The @NonNull annotation is not enforced at run time; a null id makes this switch throw
        // NullPointerException rather than the IllegalArgumentException below.
        switch (id) {
            case STORY_01:
                info = story01;
                break;
            case STORY_02:
                info = story02;
                break;
            case STORY_03:
                info = story03;
                break;
            case STORY_04:
                info = story04;
                break;
            case STORY_05:
                info = story05;
                break;
            case STORY_06:
                info = story06;
                break;
            // Cases follow the enum's declaration order, with STORY_09 ahead of STORY_07; case
            // order has no effect on which record is chosen.
            case STORY_09:
                info = story09;
                break;
            case STORY_07:
                info = story07;
                break;
            case STORY_08:
                info = story08;
                break;
            case STORY_10:
                info = story10;
                break;
            // Every current StoryId has a case, so this branch is reached only by a constant added
            // to the enum without a matching assignment here.
            default:
                throw new IllegalArgumentException("No such story exist!");
        }
        // Types 1, 2 and 3 need no page index and return before diaNr is examined, which is why
        // the two-argument overload works for them.
        if (2 == type) {
            return info.titleRes;
        } else if (3 == type) {
            return info.iconRes;
        } else if (1 == type) {
            // The boolean comes back as 1 or 0 because the method's single return type is int.
            return (true == info.locked) ? 1 : 0;
        }
        // The default arm breaks instead of returning; with all three categories covered it is not
        // reached, and otherwise control would fall through to the diaNr checks.
        if (9 == type) {
            switch (info.ageCategory) {
                case AgeCategoryA:
                    return R.drawable.img_age_a_small;
                case AgeCategoryB:
                    return R.drawable.img_age_b_small;
                case AgeCategoryC:
                    return R.drawable.img_age_c_small;
                default:
                    break;
            }
        }
        // The count includes the title and end rows, e.g. 9 for STORY_02 and 15 for STORY_10; the
        // largest valid diaNr is one less.
        if (4 == type) {
            return info.pages.length;
        }
        // Every type code not handled above reaches these checks, including unsupported ones such
        // as 0 or 10, so those fail with a diaNr message when diaNr is null or out of range. The
        // null test must come first because the next two comparisons unbox the Integer and would
        // otherwise throw NullPointerException.
        if (null == diaNr) throw new IllegalArgumentException("DiaNr must be exist!");
        if (0 > diaNr) throw new IllegalArgumentException("DiaNr must be a positive number!");
        if (diaNr >= info.pages.length) throw new IllegalArgumentException("DiaNr is to big!");

        // Codes 5 to 8 are offsets 0 to 3 into the selected row; for example getValue(STORY_03, 7,
        // 5) reads pages[5][2], the story_03_about_text resource, and getValue(STORY_01, 8, 1)
        // returns 34.
        if (5 == type) {
            return info.pages[diaNr][0];
        } else if (6 == type) {
            return info.pages[diaNr][1];
        } else if (7 == type) {
            return info.pages[diaNr][2];
        } else if (8 == type) {
            return info.pages[diaNr][3];
        }
        // Reached for a type code outside 1 to 9 once a valid diaNr has been supplied.
        throw new IllegalArgumentException("Something is really wrong!");
    }

    /**
     * Passes a null diaNr, so it suits types 1, 2, 3, 4 and 9; for 5 to 8, or an unsupported code,
     * it throws IllegalArgumentException from the null check.
     */
    public static int getValue(@NonNull final StoryId id, final int type) {
        return getValue(id, type, null);
    }

    /**
     * Declaration order puts STORY_09 before STORY_07, so ordinal() and values() do not follow the
     * story numbers: STORY_09 has ordinal 6 and STORY_07 ordinal 7.
     */
    public enum StoryId {
        STORY_01,
        STORY_02,
        STORY_03,
        STORY_04,
        STORY_05,
        STORY_06,
        STORY_09,
        STORY_07, /* Can be locked*/
        STORY_08, /* Can be locked*/
        STORY_10, /* Can be locked*/
    }

    /**
     * getValue maps each constant to its own small age drawable for type code 9.
     */
    public enum AgeCategory {AgeCategoryA, AgeCategoryB, AgeCategoryC}

    /**
     * Only the field references are fixed: locked, titleRes, iconRes and ageCategory cannot
     * change, but pages keeps the very array passed to the constructor, and its rows stay writable
     * through the public field.
     */
    public static class StoryInfo {
        public final boolean locked;
        public final int titleRes;
        public final int iconRes;
        public final AgeCategory ageCategory;
        /**
         * Rows are indexed by diaNr in getValue; each row needs at least four ints, since type
         * codes 5 to 8 read offsets 0 to 3.
         */
        public final int[][] pages;

        public StoryInfo(final boolean locked, final int titleRes, final int iconRes, final AgeCategory ageCategory, final int[][] pages) {
            this.locked = locked;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.ageCategory = ageCategory;
            this.pages = pages;
        }
    }
}
