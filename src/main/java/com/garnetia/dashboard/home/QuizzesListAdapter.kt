/*
 * Binds quizzes, which may include null entries, to row_item_latest_quizzes rows through data
 * binding, and sends a tap on a non-null quiz to itemClick.
 */
package com.garnetia.dashboard.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.databinding.RowItemLatestQuizzesBinding
import com.garnetia.models.QuizModel

/**
 * The dashboard's latest quizzes, at most three; a tap hands the quiz to itemClick.
 */
class QuizzesListAdapter(private val itemClick: (QuizModel) -> Unit) :
    RecyclerView.Adapter<QuizzesListAdapter.ViewHolder>() {

    private var quizzes: List<QuizModel?> = emptyList()

    /**
     * Null clears the list, and every call redraws all rows.
     */
    fun setQuizzes(list: MutableList<QuizModel?>?) {
        quizzes = list ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * Six quizzes give three rows and two give two.
     */
    override fun getItemCount(): Int = minOf(quizzes.size, 3)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = quizzes[position]
        holder.binding.model = model
        // A null entry is still bound as a row, but tapping it calls nothing.
        holder.binding.itemLayout.setOnClickListener { model?.let(itemClick) }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_latest_quizzes, parent, false))

    class ViewHolder(val binding: RowItemLatestQuizzesBinding) : RecyclerView.ViewHolder(binding.root)
}
