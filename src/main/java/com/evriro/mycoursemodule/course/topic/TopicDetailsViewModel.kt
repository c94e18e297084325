/*
 * Backs a topic screen: it loads topic and quiz data over Retrofit, sends quiz pause, save and
 * report actions, marks topics completed, resolves video quality options and downloads the topic
 * PDF. Each network method launches a coroutine on Dispatchers.IO in viewModelScope and publishes
 * results with postValue into a private MutableLiveData that is exposed as a read-only LiveData.
 * Topic and quiz-detail failures go to errorMessage, while quiz action failures post an empty
 * string to quizErrorMsg. Video qualities flow from videoUrlParamsMLD through switchMap into
 * videoQualityModelsLD. The PDF existence check and the download target both use filesDir plus
 * buildPdfFileName, so the two must stay in step.
 */
package com.evriro.mycoursemodule.course.topic

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.gson.JsonObject
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.quiz.QuizAnalysisCourseModel
import com.evriro.mycoursemodule.course.quiz.QuizQnAModel
import com.evriro.mycoursemodule.course.quiz.SolutionModel
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.data.VideoQualityModel
import com.evriro.mycoursemodule.networking.Retrofit
import com.evriro.mycoursemodule.utils.FileUtils
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.VideoUrlExtractor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.isNetConnected

/**
 * appContext supplies string resources, filesDir, the connectivity check and the video extractor.
 */
class TopicDetailsViewModel(private val appContext: Application) : ViewModel() {

    private val _topicDetails = MutableLiveData<TopicModel>()
    val topicDetails: LiveData<TopicModel> get() = _topicDetails
    private val _quizData = MutableLiveData<QuizQnAModel>()
    val quizData: LiveData<QuizQnAModel> get() = _quizData
    private val _downloadedFilePath = MutableLiveData<String>()
    val downloadedFilePath: LiveData<String> get() = _downloadedFilePath
    private val _downloadProgress = MutableLiveData<Float>()
    val downloadProgress: LiveData<Float> get() = _downloadProgress
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    /**
     * Created only when the first video params arrive through switchMap.
     */
    private val videoUrlExtractor by lazy {
        VideoUrlExtractor(appContext)
    }

    /**
     * Each new map set here makes switchMap drop the previous extraction LiveData and observe a
     * fresh one; the map is read for the keys "VideoUrl", "VideoType" and "VideoToken".
     */
    val videoUrlParamsMLD = MutableLiveData<HashMap<String, Any>>()
    val videoQualityModelsLD: LiveData<List<VideoQualityModel>?> =
        Transformations.switchMap(videoUrlParamsMLD, ::getExtractedVideoQualityModels)

    /**
     * A missing VideoUrl or VideoToken becomes the text "null" through toString, and VideoType
     * must be an Int or the cast throws; the flow is collected in viewModelScope's context while
     * observed.
     */
    private fun getExtractedVideoQualityModels(params: HashMap<String, Any>): LiveData<List<VideoQualityModel>?> =
        videoUrlExtractor.getExtractedVideoModels(
            params["VideoUrl"].toString(),
            params["VideoType"] as Int, params["VideoToken"].toString()
        ).asLiveData(viewModelScope.coroutineContext)

    private fun getFileDownloadDirPath(): String {
        return appContext.filesDir.absolutePath
    }

    /**
     * Only spaces are replaced, e.g. title "Intro to Sets" gives "Intro_to_Sets.pdf"; a null title
     * gives "null.pdf" through the string template.
     */
    fun buildPdfFileName(topicModel: TopicModel): String {
        return "${topicModel.topicTitle?.replace(" ", "_")}.pdf"
    }

    //quiz
    private val _quizPause = MutableLiveData<Boolean>()
    val quizPause: LiveData<Boolean> get() = _quizPause
    private val _quizErrorMsg = MutableLiveData<String>()
    val quizErrorMsg: LiveData<String> get() = _quizErrorMsg
    private val _topicTestId = MutableLiveData<Int>()
    val topicTestId: LiveData<Int> get() = _topicTestId
    private val _reportQuestion = MutableLiveData<String>()
    val reportQuestion: LiveData<String> get() = _reportQuestion
    private val _quizAnalysisData = MutableLiveData<QuizAnalysisCourseModel>()
    val quizAnalysisData: LiveData<QuizAnalysisCourseModel> get() = _quizAnalysisData
    private val _viewSolutionData = MutableLiveData<SolutionModel>()
    val viewSolutionData: LiveData<SolutionModel> get() = _viewSolutionData

    //complete
    private val _chaptercomplete = MutableLiveData<Int>()
    /**
     * Receives the "chapter" integer from the completion response, or null when that field is
     * absent.
     */
    val chaptercomplete: LiveData<Int> get() = _chaptercomplete
    /**
     * Does nothing when offline, when topic is null or when the course is not purchased, and posts
     * no error in those cases; null ids are sent as empty strings.
     */
    fun apiCallMarkTopicCompleted(topic: TopicModel?) {
        if (appContext.isNetConnected() && topic != null && CourseDetailActivity.isCoursePurchased) {
            viewModelScope.launch(Dispatchers.IO) {
                val params = hashMapOf(
                    "vtopic_id" to (topic.topicId?.toString() ?: ""),
                    "vchapter_id" to (topic.chapterId?.toString() ?: ""),
                    "vcourse_id" to (topic.courseId?.toString() ?: ""),
                )

                // The refresh flags are set before the request and whatever its outcome, so
                // listing screens reload even when the call fails.
                RefreshFlags.isCourseListingRefreshApiCallRequired = true
                RefreshFlags.isChapterListingRefreshApiCallRequired = true
                RefreshFlags.isTopicListingRefreshRequired = true
                RefreshFlags.isMyCoursesRefreshRequired = true

                try {
                    Retrofit.networkingGson?.markTopicCompletedAsync(params = params)?.await()
                        ?.run {
                            // A false _status posts nothing, so chaptercomplete keeps its previous
                            // value.
                            if (this._status) {
                                _chaptercomplete.postValue(_data?.get("chapter")?.asInt)
                            }
                        }
                } catch (e: Exception) {
                    Timber.e("API_Exc: $e")
                }
            }
        }
    }

    /**
     * Uses Retrofit.networking, not networkingGson; if that is null the safe-call chain ends in
     * null and nothing is posted, neither data nor error.
     */
    fun apiCallTopicDetails(topicSlug: String) {
        val params = hashMapOf(
            "topic_slug" to topicSlug,
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    Retrofit.networking?.getTopicDetailsAsync(params = params)?.await()
                Log.d("apiCallTopicDetails", "Response $response")
                response?.run {
                    if (_status) {
                        // run is called on a nullable topic, so the null check inside decides
                        // between data and error; a successful response without a topic is
                        // reported with the server message or the fallback string.
                        _data?.topic.run {
                            if (this != null) _topicDetails.postValue(this)
                            else _errorMessage.postValue(
                                _message ?: appContext.getString(R.string.courses_details_empty)
                            )
                        }
                    } else _errorMessage.postValue(_message
                        ?: appContext.getString(R.string.courses_details_empty))
                }
            } catch (e: Exception) {
                // Any failure, parsing included, shows the generic empty-details string and never
                // the exception text.
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(appContext.getString(R.string.courses_details_empty))
            }
        }
    }

    /**
     * Reads status and message (without underscores) from the quiz model; failures share
     * errorMessage with topic details.
     */
    fun apiQuizDetails(topicSlug: String) {
        val params = hashMapOf("topic_slug" to topicSlug)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Retrofit.networkingGson?.getQuizDetails(params = params)
                    ?.await()
                    ?.run {
                        if (this.status) {
                            _quizData.postValue(this)
                        } else {
                            _errorMessage.postValue(
                                message
                                    ?: appContext.getString(R.string.courses_details_empty)
                            )
                        }
                    }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(appContext.getString(R.string.courses_details_empty))
            }
        }
    }

    /**
     * Posts the status flag itself, so observers see false when the server rejects the pause; an
     * exception posts "" to quizErrorMsg as a failure signal without text.
     */
    fun apiPauseQuiz(pauseJson: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Retrofit.networkingGson?.pauseQuiz(params = pauseJson)?.await()
                    ?.run {
                        _quizPause.postValue(this._status)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                _quizErrorMsg.postValue("")
            }
        }
    }

    /**
     * Result id comes from data.vtopic_test.id, e.g. {"vtopic_test":{"id":42}} posts 42; a missing
     * object or id posts null, and a false _status posts nothing.
     */
    fun apiSaveQuiz(saveJson: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Retrofit.networkingGson?.saveQuiz(params = saveJson)?.await()
                    ?.run {
                        if (this._status) {
                            _topicTestId.postValue(this._data?.getAsJsonObject("vtopic_test")?.get("id")?.asInt)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                _quizErrorMsg.postValue("")
            }
        }
    }

    /**
     * Posts the server message whatever the response status.
     */
    fun apiReport(json: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Retrofit.networkingGson?.reportQuiz(params = json)?.await()?.run {
                    _reportQuestion.postValue(this._message)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                _quizErrorMsg.postValue("")
            }
        }
    }

    /**
     * Sends the body {"vtopic_test_id": topicTestId}; a false status posts nothing and only
     * exceptions reach quizErrorMsg.
     */
    fun apiQuizAnalysis(topicTestId: Int) {
        val body = JsonObject()
        body.addProperty("vtopic_test_id", topicTestId)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Retrofit.networkingGson?.quizStats(params = body)?.await()?.run {
                    if (status) {
                        _quizAnalysisData.postValue(this)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                _quizErrorMsg.postValue("")
            }
        }
    }

    /**
     * Same body shape and error handling as apiQuizAnalysis, publishing into viewSolutionData.
     */
    fun apiViewSolution(topicTestId: Int) {
        val jsonObject = JsonObject().apply {
            addProperty("vtopic_test_id", topicTestId)
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                Retrofit.networkingGson?.quizSolution(params = jsonObject)
                    ?.await()?.run {
                        if (this.status) {
                            _viewSolutionData.postValue(this)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                _quizErrorMsg.postValue("")
            }
        }
    }

    /**
     * With the default forceDownload = true the existence check is skipped and the file is always
     * fetched; with false and an existing file, the stored path is posted without any network
     * call.
     */
    fun downloadPdfFile(topic: TopicModel, forceDownload: Boolean = true) {
        var isFileExists = false
        if (!forceDownload) {
            //check existence if not forceDownload
            try {
                val filePath = "${getFileDownloadDirPath()}/${buildPdfFileName(topic)}"
                val file = File(filePath)
                isFileExists = file.exists()
            } catch (e: Exception) {
                // A failed check leaves isFileExists false, so the method falls through to a
                // download.
                Timber.e("FileExistCheckException -> $e")
            }
        }
        // This branch builds the path the same way as the check, so observers get one path form
        // for cached and fresh files.
        if (isFileExists) {
            viewModelScope.launch(Dispatchers.Default) {
                val customDirPath = getFileDownloadDirPath()
                val downloadPath = buildPdfFileName(topic)
                _downloadedFilePath.postValue("$customDirPath/$downloadPath")
            }
        } else {
            // With no PDF path on the topic nothing is launched and nothing is posted.
            topic.topicPdfModel?.topicPdfPath?.let { fileRelPath ->
                viewModelScope.launch(Dispatchers.Default) {
                    val customDirPath = getFileDownloadDirPath()
                    val downloadPath = buildPdfFileName(topic)
                    Timber.d("DownloadPath -> $customDirPath")
                    // The URL is plain concatenation of CourseModule.topicPdfAssignmentPath and
                    // the relative path, so exactly one of them must supply the separating slash.
                    PRDownloader
                        .download(
                            CourseModule.topicPdfAssignmentPath + fileRelPath,
                            customDirPath,
                            downloadPath
                        )
                        .build()
                        .setOnStartOrResumeListener { }
                        .setOnPauseListener { }
                        .setOnCancelListener { }
                        .setOnProgressListener { progress ->
                            Timber.i(
                                "DownloadingPDF -> ${
                                    FileUtils.getProgressDisplayLine(
                                        progress.currentBytes,
                                        progress.totalBytes
                                    )
                                }"
                            )
                            // Percent as a float, e.g. 512 of 2048 bytes gives 25.0; when
                            // totalBytes is 0 the float division yields Infinity, or NaN at 0
                            // bytes, instead of throwing.
                            val currentProgress = (progress.currentBytes * 100f / progress.totalBytes)
                            _downloadProgress.postValue(currentProgress)
                        }
                        .start(object : OnDownloadListener {
                            override fun onDownloadComplete() {
                                // Posts the full path in the same form as the cached branch.
                                _downloadedFilePath.postValue("$customDirPath/$downloadPath")
                            }

                            // Posts an empty string, so observers of downloadedFilePath must treat
                            // "" as a failed download.
                            override fun onError(error: Error?) {
                                Timber.e("DownloadError -> $error")
                                _downloadedFilePath.postValue("")
                            }
                        })
                }
            }
        }
    }


}
