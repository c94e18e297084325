/*
 * Runs the home dashboard. onAttach captures the hosting HomeActivity, and onCreateView inflates
 * the binding and creates homeViewModel and quizzesViewModel. onViewCreated builds the
 * factory-made viewModel, registers LiveData observers and click listeners, each constructed with
 * this fragment, and starts the blinking live dot. Every onResume calls callApis, which hides
 * three sections and re-requests dashboard data, quizzes and the slider. Starting or resuming a
 * quiz goes through quizzesViewModel, whose results reach QuizSelectedObserver and
 * StopDialogOnNonEmptyObserver.
 */
package com.garnetia.dashboard.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.app.databinding.FragmentHomeBinding
import com.garnetia.database.MyDB
import com.garnetia.models.QuizModel
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.InternetUtils
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.Navigations
import com.garnetia.utils.PaddingItemDecoration
import com.garnetia.utils.showNetworkError
import com.garnetia.viewmodels.QuizzesViewModel
import app.dashboard.clicks.ContinuePreparationObserver
import app.dashboard.clicks.CoursesTabClickListener
import app.dashboard.clicks.CurrentAffairsClickListener
import app.dashboard.clicks.EnrolledCoursesObserver
import app.dashboard.clicks.ImageBannerObserver
import app.dashboard.clicks.ImageSliderHideObserver
import app.dashboard.clicks.JobsClickListener
import app.dashboard.clicks.LatestQuizzesObserver
import app.dashboard.clicks.LiveTestClickListener
import app.dashboard.clicks.PopularCoursesObserver
import app.dashboard.clicks.PurchasedCoursesClickListener
import app.dashboard.clicks.QuizLaunchRunnable
import app.dashboard.clicks.QuizSelectedObserver
import app.dashboard.clicks.QuizzesButtonClickListener
import app.dashboard.clicks.StopDialogOnNonEmptyObserver
import app.dashboard.clicks.SubCategoryQuizzesClickListener
import app.dashboard.clicks.TestSeriesObserver
import app.dashboard.clicks.TestTabClickListener
import app.dashboard.clicks.TestsTabClickListener
import app.dashboard.clicks.UserInfoObserver
import app.dashboard.clicks.VideosClickListener
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment() {
    /**
     * Holds the RxJava subscriptions handed to the view-model network calls, and is cleared in
     * onDestroy, so requests still in flight when the fragment is destroyed are disposed.
     */
    private val disposables = CompositeDisposable()
    /**
     * homeActivity is set in onAttach, binding, homeViewModel and quizzesViewModel in
     * onCreateView, and viewModel in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quizzesViewModel: QuizzesViewModel
    /**
     * This is a different class from the package-local HomeViewModel in the field below. It serves
     * quizzes and slider data, while the other serves courses, packages and the notification dot.
     */
    lateinit var homeViewModel: com.garnetia.viewmodels.HomeViewModel
    lateinit var homeActivity: HomeActivity
    lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: HomeViewModel
    lateinit var homeViewModelFactory: HomeViewModelFactory
    lateinit var imageSliderAdapter: ImageSliderPagerAdapter
    var enrolledCoursesAdapter: MyEnrolledCoursesAdapter? = null
    var popularCoursesAdapter: PopularCoursesAdapter? = null
    var testSeriesAdapter: TestSeriesPackagesAdapter? = null
    var continuePreparationAdapter: ContinuePreparationPackagesAdapter? = null
    var quizzesAdapter: QuizzesListAdapter? = null
    /**
     * showHideNoDatalayout reads these six counters. Here only initSize writes them, resetting all
     * of them to zero.
     */
    var quizzListSize = 0
    var imageBannerSize = 0
    var enrolledCourseSize = 0
    var popularCourseSize = 0
    var continuePrepSize = 0
    var testSeriesSize = 0

    /**
     * When offline this returns without showing the dialog or sending a request. When online, the
     * please-wait dialog stays up until an observer of quizzesViewModel reacts to the response.
     */
    internal fun startQuiz(quizSlug: String) {
        if (InternetUtils.isInternetOn()) {
            MyApplication.dialogStart(
                    homeActivity,
                    getString(R.string.please_wait)
            )
            quizzesViewModel.getQuizQuestions(disposables, homeActivity, quizSlug)
        }
    }

    /**
     * Requests page 1 of quizzes for the selected subcategory with an empty second string
     * argument. When offline it shows the error panel, whose retry callback calls loadQuizzes
     * again, so each retry re-checks connectivity and can show the panel again.
     */
    fun loadQuizzes() {
        if (InternetUtils.isInternetOn()) {
            homeViewModel.getQuizzes(
                    homeActivity,
                    homeActivity.selectedSubCategoryId,
                    "",
                    disposables,
                    1
            )
        } else {
            binding.relNetworkError.visibility = View.VISIBLE
            // requireView throws if the view does not exist yet. The only caller in this file,
            // callApis from onResume, runs after onViewCreated.
            val container = requireView().findViewById<ConstraintLayout>(com.garnetia.app.R.id.rootLayoutNetworkError)
            showNetworkError(container) {
                loadQuizzes()
            }
        }
    }

    fun apiCallStartLoadingData() {
        // The error panel is hidden before the connectivity check. Because callApis calls
        // loadQuizzes right after this, an offline device gets the panel shown again.
        binding.relNetworkError.visibility = View.GONE
        if (InternetUtils.isInternetOn()) {
            viewModel.apiCallStartLoadingAllData(homeActivity.selectedSubCategorySlug, 1)
        }
    }

    /**
     * The three sections are hidden before every reload, so stale content from the last resume
     * stays hidden unless something shows these views again. The slider is only requested online,
     * and this call adds no error panel of its own.
     */
    fun callApis() {
        binding.relEnrolledCourses.visibility = View.GONE
        binding.relContinuePreparationPackages.visibility = View.GONE
        binding.relLatestQuizzes.visibility = View.GONE
        apiCallStartLoadingData()
        loadQuizzes()
        if (InternetUtils.isInternetOn())
            homeViewModel.getSliderData(
                    disposables,
                    homeActivity
            )
    }

    fun initSize() {
        quizzListSize = 0
        imageBannerSize = 0
        enrolledCourseSize = 0
        popularCourseSize = 0
        continuePrepSize = 0
        testSeriesSize = 0
    }

    /**
     * The no-data layout appears only when all six counters are zero. For example, if only
     * testSeriesSize is 3, the layout is hidden.
     */
    fun showHideNoDatalayout() {
        val noDataHome = requireView().findViewById<LinearLayout>(com.garnetia.app.R.id.noDataHome)
        if (quizzListSize == 0 && imageBannerSize == 0 && enrolledCourseSize == 0 && popularCourseSize == 0
                && continuePrepSize == 0 && testSeriesSize == 0) {
            noDataHome.visibility = View.VISIBLE
        } else {
            noDataHome.visibility = View.GONE
        }
    }

    /**
     * Online with empty pausedData, this is a normal start. Online with pausedData, the paused
     * state is restored on a background thread before launching. Offline, it goes straight to the
     * question screen with the stored time values and restores no paused answers.
     */
    internal fun resumeQuiz(quizModel: QuizModel) {
        Log.d("QUIZRESUMEDATA", quizModel.pausedData.toString())

        if (InternetUtils.isInternetOn()) {
            val quizSelectedModel = QuizSelectedModel(
                    quizModel.quizId,
                    quizModel.quizSlug,
                    quizModel.timeElasped,
                    quizModel.quizTime
            )
            if (quizModel.pausedData.isEmpty()) {
                //Normal quiz start
                startQuiz(quizModel.quizSlug)
            } else {
                //Resume Quiz

                doAsync {
                    var jsonRoot: JSONObject?
                    jsonRoot = JSONObject(quizModel.pausedData)
                    if (jsonRoot != null) {
                        val quizId = jsonRoot.getInt("quiz_id")
                        val jsonObjectData = jsonRoot.getJSONObject("data")
                        val timeLeft = jsonObjectData.getLong("timeLeft")

                        // timeLeft is in seconds and becomes HH:MM:SS. For example, 3725 s is
                        // 3,725,000 ms, giving 1 hour, 62−60=2 minutes and 3725−3720=5 seconds, so
                        // "01:02:05". Past 99 hours the hour field just grows wider.
                        val millis = TimeUnit.SECONDS.toMillis(timeLeft)
                        val timeString = String.format(
                                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                        )
                        quizSelectedModel.paperTime = timeString

                        // If activeQuestion is absent, the quiz reopens at question index 0.
                        quizSelectedModel.selectedQuestion =
                                jsonObjectData.optInt("activeQuestion", 0)

                        // Each paused question's givenAnswer and isVisited are written to the
                        // local database by question id and quiz id. If getDb returns null, the ?.
                        // chain writes nothing, and the result is only logged.
                        val quizQuestions = jsonObjectData.getJSONArray("questions")
                        for (i in 0 until quizQuestions.length()) {
                            val questionItem = quizQuestions.getJSONObject(i)
                            val isUpdated = MyDB.getDb(homeActivity)?.quizDao()
                                    ?.updateQuizFromPause(
                                            questionItem.getInt("id"),
                                            questionItem.getInt("givenAnswer"),
                                            questionItem.getBoolean("isVisited"),
                                            quizId
                                    )
                            Log.d("ISUPDATED", "$isUpdated")
                        }
                        // doAsync runs this block off the main thread, so the launch is posted
                        // back to the UI thread with the filled-in model.
                        homeActivity.runOnUiThread(QuizLaunchRunnable(this@HomeFragment, quizSelectedModel))
                    } else {
                        quizSelectedModel.selectedQuestion = 0
                        homeActivity.runOnUiThread(QuizLaunchRunnable(this@HomeFragment, quizSelectedModel))
                    }
                }

            }
        } else {
            // Dismisses any progress dialog that is still showing before opening the question
            // screen directly.
            MyApplication.dialogStop()
            Navigations.goToQuizQuestionActivity(
                    homeActivity,
                    quizModel.quizId,
                    quizModel.quizSlug,
                    quizModel.timeElasped,
                    originalTime = quizModel.quizTime
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a HomeActivity. Every later use of
        // homeActivity depends on this cast.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container. Setting lifecycleOwner lets
        // data-bound LiveData in the layout update the views.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_home,
                container,
                false
        )
        binding.relEnrolledCourses.visibility = View.GONE
        binding.relContinuePreparationPackages.visibility = View.GONE
        binding.relLatestQuizzes.visibility = View.GONE
        binding.lifecycleOwner = this
        // ViewModelProviders.of(this) scopes both view models to this fragment, so they survive
        // configuration changes along with it.
        homeViewModel =
                ViewModelProviders.of(this).get(com.garnetia.viewmodels.HomeViewModel::class.java)
        quizzesViewModel =
                ViewModelProviders.of(this).get(QuizzesViewModel::class.java)

        return binding.root
    }

    /**
     * Disposables are cleared here, at fragment destruction, not when the view is destroyed.
     */
    override fun onDestroy() {

        val liveDotImage = view?.findViewById<ImageView>(com.garnetia.app.R.id.redDotLive)
        liveDotImage?.clearAnimation()
        disposables.clear()

        super.onDestroy()
    }

    /**
     * Reloading on every resume refreshes the dashboard, for example when coming back from a
     * course or quiz screen.
     */
    override fun onResume() {
        super.onResume()
        callApis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = homeActivity.application
        // viewModel is built by a factory that takes the Application, so it cannot come from the
        // plain ViewModelProviders call used in onCreateView.
        homeViewModelFactory =
                HomeViewModelFactory(application)
        viewModel = ViewModelProvider(
                this,
                homeViewModelFactory
        ).get(HomeViewModel::class.java)
        binding.viewModel = viewModel

        // Each list gets padding equal to the dim_15 dimension between items.
        binding.rvEnrolledCourses.addItemDecoration(
                PaddingItemDecoration(resources.getDimensionPixelSize(R.dimen.dim_15))
        )
        binding.rvPopularCourses.addItemDecoration(
                PaddingItemDecoration(resources.getDimensionPixelSize(R.dimen.dim_15))
        )
        binding.rvContinuePreparationPackages.addItemDecoration(
                PaddingItemDecoration(resources.getDimensionPixelSize(R.dimen.dim_15))
        )

        val relLatestQuiz =
                requireView().findViewById<RelativeLayout>(com.garnetia.app.R.id.relLatestQuizzes)
        relLatestQuiz.visibility = View.GONE
        // These, like the course and package lists below, use viewLifecycleOwner.
        homeViewModel.quizResponseSuccess.observe(
                viewLifecycleOwner,
                LatestQuizzesObserver(this)
        )

        homeViewModel.sliderArrayList.observe(
                viewLifecycleOwner,
                ImageBannerObserver(this)
        )
        homeViewModel.sliderFailure.observe(
                viewLifecycleOwner,
                ImageSliderHideObserver(this)
        )
        viewModel.myEnrolledCourses.observe(
                viewLifecycleOwner,
                EnrolledCoursesObserver(this)
        )

        viewModel.popularCourses.observe(
                viewLifecycleOwner,
                PopularCoursesObserver(this)
        )

        viewModel.myPackagesPurchasedContinuePreparing.observe(
                viewLifecycleOwner,
                ContinuePreparationObserver(this)
        )


        viewModel.testSeriesPackages.observe(
                viewLifecycleOwner,
                TestSeriesObserver(this)
        )

        quizzesViewModel.quizQuestionsResponseSuccess.observe(
                viewLifecycleOwner,
                QuizSelectedObserver(this)
        )
        // A single shared observer instance handles quiz-question failures, with no reference to
        // this fragment.
        quizzesViewModel.quizQuestionsResponseFailure.observe(
                viewLifecycleOwner,
                StopDialogOnNonEmptyObserver.INSTANCE
        )

        viewModel.showNotificationDot.observe(
                viewLifecycleOwner,
                UserInfoObserver(this)
        )


        // Each listener receives this fragment, so listeners can reach homeActivity and the
        // fragment's methods.
        binding.linJobs.setOnClickListener(JobsClickListener(this))
        binding.linVideos.setOnClickListener(VideosClickListener(this))
        binding.linGkAndCa.setOnClickListener(CurrentAffairsClickListener(this))
        binding.txtMorePackages.setOnClickListener(TestTabClickListener(this))
        binding.liveTestLayout.setOnClickListener(LiveTestClickListener(this))
        binding.linQuizzes.setOnClickListener(QuizzesButtonClickListener(this))
        binding.txtViewAllEnrolledCourses.setOnClickListener(PurchasedCoursesClickListener(this))
        binding.txtViewAllPopularCourses.setOnClickListener(CoursesTabClickListener(this))
        binding.txtViewAllTestSeries.setOnClickListener(TestsTabClickListener(this))
        binding.txtViewAllLatestQuizzes.setOnClickListener(SubCategoryQuizzesClickListener(this))

        // Guest users never see the complete-profile card. The registered-user branch changes
        // nothing.
        if (MyConfigManager.isGuestUser()) {

            binding.cardCompleteYourProfile.visibility = View.GONE

        } else if (MyConfigManager.isRegisteredUser()) {
        }

        startDotAnimation()
    }

    fun startDotAnimation() {

        // Alpha runs from 1 to 0 over 600 ms and then reverses, forever, so one full blink takes
        // 1200 ms.
        val blinkanimation: Animation = AlphaAnimation(1F, 0F)
        blinkanimation.duration = 600 // You can manage the blinking time with this
        blinkanimation.interpolator = LinearInterpolator()
        blinkanimation.repeatCount = Animation.INFINITE
        blinkanimation.repeatMode = Animation.REVERSE
        val liveDot = requireView().findViewById<ImageView>(com.garnetia.app.R.id.redDotLive)
        liveDot.startAnimation(blinkanimation)

    }


}
