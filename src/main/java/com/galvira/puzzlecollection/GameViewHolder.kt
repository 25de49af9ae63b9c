/*
 * A RecyclerView holder whose two views are assigned after construction, not by the constructor.
 */
package com.galvira.puzzlecollection

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 게임 목록 한 칸의 뷰를 담는다.
 */
class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Reading either lateinit field before it is assigned throws.
     */
    lateinit var image: AppCompatImageView
    lateinit var listItem: LinearLayoutCompat
}
