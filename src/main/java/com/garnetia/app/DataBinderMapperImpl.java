/*
 * Lets the data binding runtime turn an inflated view into one of this app's binding objects. A
 * layout resource id is first narrowed to a private index from 1 to 11, then the root's tag must
 * equal that layout's "layout/<name>_0" string before the matching Impl class is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString names the
 * variable ids listed in BR. INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup list
 * the same eleven layouts and have to be changed together; collectDependencies names the library's
 * base-adapters mapper as a further mapper.
 */
package com.garnetia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.databinding.ContentLayoutNoInternetBindingImpl;
import com.garnetia.app.databinding.FragmentHomeBindingImpl;
import com.garnetia.app.databinding.ItemCategoryNewBindingImpl;
import com.garnetia.app.databinding.ItemLabelBindingImpl;
import com.garnetia.app.databinding.ItemSelectExamBindingImpl;
import com.garnetia.app.databinding.ItemVideoSubCatBindingImpl;
import com.garnetia.app.databinding.RowItemEnrolledCourseListBindingImpl;
import com.garnetia.app.databinding.RowItemLatestQuizzesBindingImpl;
import com.garnetia.app.databinding.RowItemPackageListBindingImpl;
import com.garnetia.app.databinding.RowItemPopularCoursesBindingImpl;
import com.garnetia.app.databinding.RowItemTestSeriesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout resource ids and view tags to binding classes, and BR ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of this app's layouts".
   */
  private static final int LAYOUT_CONTENTLAYOUTNOINTERNET = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_ITEMCATEGORYNEW = 3;

  private static final int LAYOUT_ITEMLABEL = 4;

  private static final int LAYOUT_ITEMSELECTEXAM = 5;

  private static final int LAYOUT_ITEMVIDEOSUBCAT = 6;

  private static final int LAYOUT_ROWITEMENROLLEDCOURSELIST = 7;

  private static final int LAYOUT_ROWITEMLATESTQUIZZES = 8;

  private static final int LAYOUT_ROWITEMPACKAGELIST = 9;

  private static final int LAYOUT_ROWITEMPOPULARCOURSES = 10;

  private static final int LAYOUT_ROWITEMTESTSERIES = 11;

  /**
   * Maps resource id to private index; the capacity of 11 matches the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs a layout with its index, and that index must select the case in getDataBinder
    // that builds the same layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.content_layout_no_internet, LAYOUT_CONTENTLAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.item_category_new, LAYOUT_ITEMCATEGORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.item_select_exam, LAYOUT_ITEMSELECTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.item_video_sub_cat, LAYOUT_ITEMVIDEOSUBCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.row_item_enrolled_course_list, LAYOUT_ROWITEMENROLLEDCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.row_item_latest_quizzes, LAYOUT_ROWITEMLATESTQUIZZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.row_item_package_list, LAYOUT_ROWITEMPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.row_item_popular_courses, LAYOUT_ROWITEMPOPULARCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetia.app.R.layout.row_item_test_series, LAYOUT_ROWITEMTESTSERIES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_label gives 4 and reaches the LAYOUT_ITEMLABEL case; a layout id this
    // mapper does not list gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a listed layout, so views of other layouts do not need one here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag; a listed layout whose root carries any
      // other tag throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTLAYOUTNOINTERNET: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and leads to the throw.
          if ("layout/content_layout_no_internet_0".equals(tag)) {
            return new ContentLayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_layout_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYNEW: {
          if ("layout/item_category_new_0".equals(tag)) {
            return new ItemCategoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEXAM: {
          if ("layout/item_select_exam_0".equals(tag)) {
            return new ItemSelectExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSUBCAT: {
          if ("layout/item_video_sub_cat_0".equals(tag)) {
            return new ItemVideoSubCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_sub_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMENROLLEDCOURSELIST: {
          if ("layout/row_item_enrolled_course_list_0".equals(tag)) {
            return new RowItemEnrolledCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_enrolled_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMLATESTQUIZZES: {
          if ("layout/row_item_latest_quizzes_0".equals(tag)) {
            return new RowItemLatestQuizzesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_latest_quizzes is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMPACKAGELIST: {
          if ("layout/row_item_package_list_0".equals(tag)) {
            return new RowItemPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMPOPULARCOURSES: {
          if ("layout/row_item_popular_courses_0".equals(tag)) {
            return new RowItemPopularCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_popular_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMTESTSERIES: {
          if ("layout/row_item_test_series_0".equals(tag)) {
            return new RowItemTestSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_test_series is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Used for bindings that span several root views; only the first view's tag is checked, and
    // with no case after the check a listed layout still ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home; an unknown tag gets null
    // from the map and so 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not put below: 2 gives "model", 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's base-adapters mapper, so its bindings can be looked up
    // alongside this app's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holders are initialised the first time their sKeys is used, not when this class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids and names copy the constants in BR; a variable added there needs a matching put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "courseModel");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag to resource id, the reverse of the checks in getDataBinder; each key must equal the
     * literal its switch case compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/content_layout_no_internet_0", com.garnetia.app.R.layout.content_layout_no_internet);
      sKeys.put("layout/fragment_home_0", com.garnetia.app.R.layout.fragment_home);
      sKeys.put("layout/item_category_new_0", com.garnetia.app.R.layout.item_category_new);
      sKeys.put("layout/item_label_0", com.garnetia.app.R.layout.item_label);
      sKeys.put("layout/item_select_exam_0", com.garnetia.app.R.layout.item_select_exam);
      sKeys.put("layout/item_video_sub_cat_0", com.garnetia.app.R.layout.item_video_sub_cat);
      sKeys.put("layout/row_item_enrolled_course_list_0", com.garnetia.app.R.layout.row_item_enrolled_course_list);
      sKeys.put("layout/row_item_latest_quizzes_0", com.garnetia.app.R.layout.row_item_latest_quizzes);
      sKeys.put("layout/row_item_package_list_0", com.garnetia.app.R.layout.row_item_package_list);
      sKeys.put("layout/row_item_popular_courses_0", com.garnetia.app.R.layout.row_item_popular_courses);
      sKeys.put("layout/row_item_test_series_0", com.garnetia.app.R.layout.row_item_test_series);
    }
  }
}
