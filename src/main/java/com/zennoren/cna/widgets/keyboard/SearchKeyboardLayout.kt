/*
 * Implements an on-screen search keyboard as a grid of keys. Each press appends to or trims the
 * text in content, then emits the whole new text through a shared flow that is exposed as
 * LiveData. Key presses reach addWord and deleteWord through the Action1 callback given to
 * SearchKeyboardAdapter. The layout also tracks the view that last took focus inside it, so
 * requestKeyboardFocus can send focus back there.
 */
package com.zennoren.cna.widgets.keyboard


import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.zennoren.cna.widgets.keyboard.interfaces.Action1

import com.zennoren.cna.databinding.LayoutSearchKeyboardBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchKeyboardLayout : ConstraintLayout {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    var lastFocusedView: View? = null

    /**
     * This is public and writable, but assigning it emits nothing; only addWord and deleteWord
     * emit.
     */
    var content: String = ""

    /**
     * This is lazy, so the layout is inflated and attached to this view on first access, which
     * init makes from the constructor.
     */
    val binding by lazy { LayoutSearchKeyboardBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * With replay 0, a new collector gets no earlier text. When collectors exist and the single
     * extra slot is full, tryEmit returns false instead of suspending.
     */
    private val searchWordFlow = MutableSharedFlow<String>(
        replay = INITIAL_STATE,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /**
     * Each read builds a new LiveData with its own collection of the flow, so two reads give two
     * separate instances.
     */
    val searchWordDataFlow: LiveData<String> get() = searchWordFlow.asLiveData()

    private fun addWord(character: String) {
        content = "$content$character"
        // Example: content "ab" plus key "c" emits "abc"; the whole text is emitted, not the key
        // alone.
        searchWordFlow.tryEmit(content)
    }

    private fun deleteWord() {
        // On empty text, delete changes nothing and emits nothing.
        if (content.isNotEmpty()) {
            // Drops the last character, so "abc" becomes "ab".
            val subString = content.substring(0, content.length - 1)
            content = subString
            searchWordFlow.tryEmit(content)
        }
    }

    private fun init(attrs: AttributeSet?) {
        binding.keyboardRV.adapter =
            SearchKeyboardAdapter(
                KEYS,
                object : Action1<String> {
                    override fun call(t: String) {
                        // "delete" and "space" act as commands; every other key from KEYS is
                        // appended as it is.
                        when (t) {
                            "delete" -> {
                                deleteWord()
                            }
                            "space" -> {
                                addWord(" ")
                            }
                            else -> {
                                addWord(t)
                            }
                        }
                    }
                }
            )
        // The grid has five columns, one key each.
        binding.keyboardRV.layoutManager = context.let {
            GridLayoutManager(
                it,
                5
            ).also { gmg ->
                gmg.spanSizeLookup = KeyboardSpanSizeLookup(gmg)
            }
        }
    }

    /**
     * This is the only constructor, so the view can be inflated from XML but not built in code
     * from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /** Puts focus back on the key that had it last, else on the keyboard. */
    fun requestKeyboardFocus() {
        (lastFocusedView ?: binding.keyboardRV).requestFocus()
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        // Records the view that actually holds focus, not the direct child. A null value clears
        // it, so requestKeyboardFocus falls back to keyboardRV.
        lastFocusedView = focused as? View
    }

    companion object {
        const val INITIAL_STATE = 0

        /** The keys: letters, digits, then space and delete (shown as icons). */
        val KEYS: List<String> = ('a'..'z').map { it.toString() } + ('0'..'9').map { it.toString() } + listOf("space", "delete")
    }
}
