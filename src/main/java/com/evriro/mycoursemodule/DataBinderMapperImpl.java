/*
 * Maps this module's screen and list-row layouts to their binding classes for the androidx data
 * binding framework. The static layoutCodes table turns an R.layout id into a local code from 1 to
 * 19. getDataBinder switches on that code and checks the root view's tag before it builds the
 * matching binding. getLayoutId works the other way, going from a tag string back to the R.layout
 * id. InnerBrLookup turns BR variable ids back into their names, and collectDependencies returns a
 * list holding the androidx base adapters mapper.
 */
package com.evriro.mycoursemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.helpers.AppHelper;

import com.evriro.mycoursemodule.databinding.ActivityChapterTopicsListingBindingImpl;
import com.evriro.mycoursemodule.databinding.ActivityCourseDetailBindingImpl;
import com.evriro.mycoursemodule.databinding.ActivityMyCoursesPurchasedListingBindingImpl;
import com.evriro.mycoursemodule.databinding.ActivityPaymentBindingImpl;
import com.evriro.mycoursemodule.databinding.ActivityTopicContentBindingImpl;
import com.evriro.mycoursemodule.databinding.ActivityTopicPdfBindingImpl;
import com.evriro.mycoursemodule.databinding.FragmentCourseFreeDemoNewBindingImpl;
import com.evriro.mycoursemodule.databinding.FragmentCourseListingBindingImpl;
import com.evriro.mycoursemodule.databinding.FragmentCourseOverviewNewBindingImpl;
import com.evriro.mycoursemodule.databinding.FragmentCourseScheduleNewBindingImpl;
import com.evriro.mycoursemodule.databinding.FragmentMyCoursesBindingImpl;
import com.evriro.mycoursemodule.databinding.ItemMyBatchesBindingImpl;
import com.evriro.mycoursemodule.databinding.ItemMyCoursesBindingImpl;
import com.evriro.mycoursemodule.databinding.ItemPackageListBindingImpl;
import com.evriro.mycoursemodule.databinding.RowItemCourseListBindingImpl;
import com.evriro.mycoursemodule.databinding.RowItemFreeDemoListBindingImpl;
import com.evriro.mycoursemodule.databinding.RowItemMyTransactionListBindingImpl;
import com.evriro.mycoursemodule.databinding.RowItemPlaybackSpeedBindingImpl;
import com.evriro.mycoursemodule.databinding.RowItemScheduleChapterListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * that the layout does not belong to this module. Each constant must equal the literal put for
   * the same layout in the static block below, because getDataBinder switches on whatever that
   * table returns.
   */
  private static final int LAYOUT_ACTIVITYCHAPTERTOPICSLISTING = 1;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMYCOURSESPURCHASEDLISTING = 3;

  private static final int LAYOUT_ACTIVITYPAYMENT = 4;

  private static final int LAYOUT_ACTIVITYTOPICCONTENT = 5;

  private static final int LAYOUT_ACTIVITYTOPICPDF = 6;

  private static final int LAYOUT_FRAGMENTCOURSEFREEDEMONEW = 7;

  private static final int LAYOUT_FRAGMENTCOURSELISTING = 8;

  private static final int LAYOUT_FRAGMENTCOURSEOVERVIEWNEW = 9;

  private static final int LAYOUT_FRAGMENTCOURSESCHEDULENEW = 10;

  private static final int LAYOUT_FRAGMENTMYCOURSES = 11;

  private static final int LAYOUT_ITEMMYBATCHES = 12;

  private static final int LAYOUT_ITEMMYCOURSES = 13;

  private static final int LAYOUT_ITEMPACKAGELIST = 14;

  private static final int LAYOUT_ROWITEMCOURSELIST = 15;

  private static final int LAYOUT_ROWITEMFREEDEMOLIST = 16;

  private static final int LAYOUT_ROWITEMMYTRANSACTIONLIST = 17;

  private static final int LAYOUT_ROWITEMPLAYBACKSPEED = 18;

  private static final int LAYOUT_ROWITEMSCHEDULECHAPTERLIST = 19;

  /**
   * Keyed by R.layout id and valued by local code; the initial capacity of 19 matches the number
   * of entries put below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(19);

  static {
    // These literals must stay in step with the LAYOUT_ constants above, since a mismatch would
    // send a layout to another case, where its tag check would fail and throw.
    layoutCodes.put(R.layout.activity_chapter_topics_listing, 1);
    layoutCodes.put(R.layout.activity_course_detail, 2);
    layoutCodes.put(R.layout.activity_my_courses_purchased_listing, 3);
    layoutCodes.put(R.layout.activity_payment, 4);
    layoutCodes.put(R.layout.activity_topic_content, 5);
    layoutCodes.put(R.layout.activity_topic_pdf, 6);
    layoutCodes.put(R.layout.fragment_course_free_demo_new, 7);
    layoutCodes.put(R.layout.fragment_course_listing, 8);
    layoutCodes.put(R.layout.fragment_course_overview_new, 9);
    layoutCodes.put(R.layout.fragment_course_schedule_new, 10);
    layoutCodes.put(R.layout.fragment_my_courses, 11);
    layoutCodes.put(R.layout.item_my_batches, 12);
    layoutCodes.put(R.layout.item_my_courses, 13);
    layoutCodes.put(R.layout.item_package_list, 14);
    layoutCodes.put(R.layout.row_item_course_list, 15);
    layoutCodes.put(R.layout.row_item_free_demo_list, 16);
    layoutCodes.put(R.layout.row_item_my_transaction_list, 17);
    layoutCodes.put(R.layout.row_item_playback_speed, 18);
    layoutCodes.put(R.layout.row_item_schedule_chapter_list, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the androidx base adapters one, and nothing from this
    // module itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id with no entry here, get yields 0, the test below fails, and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout of this module must have a tag on its root view; a null tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.activity_payment maps to code 4 and reaches case
      // LAYOUT_ACTIVITYPAYMENT. A tag equal to layout/activity_payment_0 there yields a new
      // ActivityPaymentBindingImpl, and any other tag throws IllegalArgumentException; every case
      // follows this same pattern.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAPTERTOPICSLISTING: {
          if ("layout/activity_chapter_topics_listing_0".equals(tag)) {
            return new ActivityChapterTopicsListingBindingImpl(component, view);
          }
          // The exception message is built from the fixed text and the received tag through
          // AppHelper.concatObject, so the tag that was actually found shows up in the error.
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for activity_chapter_topics_listing is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for activity_course_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYCOURSESPURCHASEDLISTING: {
          if ("layout/activity_my_courses_purchased_listing_0".equals(tag)) {
            return new ActivityMyCoursesPurchasedListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for activity_my_courses_purchased_listing is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for activity_payment is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTOPICCONTENT: {
          if ("layout/activity_topic_content_0".equals(tag)) {
            return new ActivityTopicContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for activity_topic_content is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTOPICPDF: {
          if ("layout/activity_topic_pdf_0".equals(tag)) {
            return new ActivityTopicPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for activity_topic_pdf is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEFREEDEMONEW: {
          if ("layout/fragment_course_free_demo_new_0".equals(tag)) {
            return new FragmentCourseFreeDemoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for fragment_course_free_demo_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSELISTING: {
          if ("layout/fragment_course_listing_0".equals(tag)) {
            return new FragmentCourseListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for fragment_course_listing is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEOVERVIEWNEW: {
          if ("layout/fragment_course_overview_new_0".equals(tag)) {
            return new FragmentCourseOverviewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for fragment_course_overview_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSESCHEDULENEW: {
          if ("layout/fragment_course_schedule_new_0".equals(tag)) {
            return new FragmentCourseScheduleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for fragment_course_schedule_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYCOURSES: {
          if ("layout/fragment_my_courses_0".equals(tag)) {
            return new FragmentMyCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for fragment_my_courses is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYBATCHES: {
          if ("layout/item_my_batches_0".equals(tag)) {
            return new ItemMyBatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for item_my_batches is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYCOURSES: {
          if ("layout/item_my_courses_0".equals(tag)) {
            return new ItemMyCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for item_my_courses is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPACKAGELIST: {
          if ("layout/item_package_list_0".equals(tag)) {
            return new ItemPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for item_package_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMCOURSELIST: {
          if ("layout/row_item_course_list_0".equals(tag)) {
            return new RowItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for row_item_course_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMFREEDEMOLIST: {
          if ("layout/row_item_free_demo_list_0".equals(tag)) {
            return new RowItemFreeDemoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for row_item_free_demo_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMMYTRANSACTIONLIST: {
          if ("layout/row_item_my_transaction_list_0".equals(tag)) {
            return new RowItemMyTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for row_item_my_transaction_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMPLAYBACKSPEED: {
          if ("layout/row_item_playback_speed_0".equals(tag)) {
            return new RowItemPlaybackSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for row_item_playback_speed is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWITEMSCHEDULECHAPTERLIST: {
          if ("layout/row_item_schedule_chapter_list_0".equals(tag)) {
            return new RowItemScheduleChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppHelper.concatObject("The tag for row_item_schedule_chapter_list is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id has no local code, because every code stored in layoutCodes
    // either returns a binding or throws in its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null for a layout of this module;
      // in every case that does not throw, the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; any other tag gives the R.layout id stored for it, e.g.
    // layout/item_my_courses_0 gives R.layout.item_my_courses. Unboxing happens only after the
    // null check, so a missing key cannot throw.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the names of the matching BR constants, and any other id gives null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of BR: each key must equal the BR constant whose name is its value, so a new bindable
   * variable needs an entry both here and in BR.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "courseModel");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps a tag string to its R.layout id. Each tag here must equal the string compared in the
   * matching getDataBinder case, or the two methods disagree about which layout a view belongs to.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_chapter_topics_listing_0", R.layout.activity_chapter_topics_listing);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_my_courses_purchased_listing_0", R.layout.activity_my_courses_purchased_listing);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_topic_content_0", R.layout.activity_topic_content);
      sKeys.put("layout/activity_topic_pdf_0", R.layout.activity_topic_pdf);
      sKeys.put("layout/fragment_course_free_demo_new_0", R.layout.fragment_course_free_demo_new);
      sKeys.put("layout/fragment_course_listing_0", R.layout.fragment_course_listing);
      sKeys.put("layout/fragment_course_overview_new_0", R.layout.fragment_course_overview_new);
      sKeys.put("layout/fragment_course_schedule_new_0", R.layout.fragment_course_schedule_new);
      sKeys.put("layout/fragment_my_courses_0", R.layout.fragment_my_courses);
      sKeys.put("layout/item_my_batches_0", R.layout.item_my_batches);
      sKeys.put("layout/item_my_courses_0", R.layout.item_my_courses);
      sKeys.put("layout/item_package_list_0", R.layout.item_package_list);
      sKeys.put("layout/row_item_course_list_0", R.layout.row_item_course_list);
      sKeys.put("layout/row_item_free_demo_list_0", R.layout.row_item_free_demo_list);
      sKeys.put("layout/row_item_my_transaction_list_0", R.layout.row_item_my_transaction_list);
      sKeys.put("layout/row_item_playback_speed_0", R.layout.row_item_playback_speed);
      sKeys.put("layout/row_item_schedule_chapter_list_0", R.layout.row_item_schedule_chapter_list);
    }
  }
}
