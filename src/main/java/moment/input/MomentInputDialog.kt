/*
 * Runs a bottom-sheet dialog where the user types a message, appends emoji and tags friends.
 * Sending passes the text with tags stripped, plus the distinct tagged user ids, to onSendMsg and
 * then closes the dialog. Each tag is a "[mention_<UUID>]" placeholder covered by an ImageSpan
 * that draws "@name " in blue. A MentionInfo records the tag's range, user id and friend-list row.
 * One TextWatcher keeps those ranges in step with edits, deletes a whole tag when any of its
 * characters goes, and trims plain text. Four flags mute parts of that watcher while the dialog
 * edits the text itself, so offsets shift exactly once.
 */
package moment.input

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.EmojiAdapter
import app.json.setDebouncedClickListener
import com.MelnoVel.app.R.string as CommonStrings
import app.resource.player.R.drawable as MomentDrawable
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import bindings.SearchLayoutBinding
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.entity.EmojiEntity
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.moment.UserBasicInfoVO
import com.melnovel.common.entity.moment.UserSyncModel
import com.melnovel.module_moment.adapter.MomentSelectReplyToPersonAdapter
import com.melnovel.module_moment.viewModel.HomeMomentVM
import java.util.UUID
import app.json.setGone
import app.json.setVisible

/**
 * 动态输入框 — @提醒为原子 inline 块
 */
class MomentInputDialog(
    private var mContext: Context,
    private var defaultStr: String,
    private var userInfo: UserBasicInfoVO?,
    val onSendMsg: (String, List<Long>) -> Unit
) : BottomMvvmDialog<HomeMomentVM, SearchLayoutBinding>() {

    /**
     * Counts only characters not under an ImageSpan, so mention placeholders and emoji tags never
     * use up the limit (see trimOverLimit).
     */
    private val maxTextLength = 200

    /** @ 提及列表 */
    private val mentions = mutableListOf<MentionInfo>()

    private var emojiPanelVisible = false
    /**
     * Assigned in setupEmojiPanel, which initView calls first; loadEmojiList needs it already
     * assigned.
     */
    private lateinit var emojiAdapter: EmojiAdapter
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SearchLayoutBinding = SearchLayoutBinding.inflate(layoutInflater)

    /**
     * A row's isSelect mirrors whether a tag for that friend exists; MentionInfo.listItemPosition
     * links a tag back to its row.
     */
    val personAdapter = MomentSelectReplyToPersonAdapter()

    // ========== 初始化 ==========

    override fun initView() {
        // Runs first because it assigns emojiAdapter and also starts loading friends and emoji.
        setupEmojiPanel()
        // The default text is set before the watcher below is attached, so it is neither trimmed
        // nor checked for tags here.
        viewBinding.searchInput.setText(defaultStr)
        viewBinding.searchInput.setSelection(defaultStr.length)
        viewBinding.searchInput.postDelayed({ showKeyboard() }, 100)
        // Posted, so the userInfo tag is inserted after this setup, at the cursor, which sits
        // after defaultStr. That tag carries row -1, so it is tied to no list row.
        viewBinding.root.post {
            userInfo?.let {
                insertMention(it.userName, it.userId)
            }
        }
        viewBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs after the text has changed. It returns at once while removeMention deletes
            // text, because removeMention shifts offsets itself through shiftMentionsAfter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Net deletions go to removeMentionsInRange, which drops any overlapped tag.
                // Inserts and equal-or-longer replacements only shift offsets, and are skipped
                // during insertMention, which shifts them itself.
                if (removingMention) return
                //删除
                if (before > count) removeMentionsInRange(start, before, count)
                else if (!insertingMention) adjustMentionsForEdit(start, before, count)
            }
            // Trimming runs before syncMentions, so tags left with invalid ranges are caught
            // afterwards. Edits made in here re-enter this watcher, so their offsets get adjusted
            // too.
            override fun afterTextChanged(s: Editable?) {
                if (insertingMention) return
                trimOverLimit()
                syncMentions()
            }
        })
        viewBinding.searchInput.setOnClickListener {
            emojiPanelVisible = false
            viewBinding.ivEmoji.setImageResource(MomentDrawable.icEmojiNormal)
            viewBinding.emojiRecyclerView.setGone()
        }
        // Swaps between keyboard and emoji panel. The panel is shown 200 ms after the keyboard is
        // asked to hide.
        viewBinding.ivEmoji.setDebouncedClickListener {
            if (viewBinding.emojiRecyclerView.isVisible) {
                emojiPanelVisible = false
                viewBinding.emojiRecyclerView.setGone()
                viewBinding.ivEmoji.setImageResource(MomentDrawable.icEmojiNormal)
                showKeyboard()
            } else {
                emojiPanelVisible = true
                hideKeyboard()
                viewBinding.ivEmoji.setImageResource(MomentDrawable.icEmojiSelected)
                viewBinding.ivEmoji.postDelayed({ viewBinding.emojiRecyclerView.setVisible() }, 200)
            }
        }

        // Blank input is refused with a toast. The ids and stripped text are read before the field
        // is cleared, since both depend on the current tags and text.
        viewBinding.tvSendMsg.setDebouncedClickListener {
            val searchText = viewBinding.searchInput.getText()
            if (searchText.isNullOrBlank()) {
                ToastUtils.show("内容不能为空")
                return@setDebouncedClickListener
            }
            val mentionUserIds = getMentionUserIds()
            val messageText = getMessageText()
            onSendMsg(messageText, mentionUserIds)
            // Unticks every selected friend row before the dialog closes.
            for (i in 0 until personAdapter.itemCount) {
                val person = personAdapter.getItem(i)
                if (person != null && person.isSelect) {
                    person.isSelect = false
                    personAdapter.notifyItemChanged(i)
                }
            }
            // Clearing the text runs through the watcher; mentions.clear() then drops any records
            // still left.
            viewBinding.searchInput.setText("")
            mentions.clear()
            dismiss()
        }
        viewBinding.ivReplyTo.setDebouncedClickListener {
            if (viewBinding.rcvPerson.isVisible) {
                viewBinding.rcvPerson.visibility = View.GONE
            } else {
                viewBinding.rcvPerson.visibility = View.VISIBLE
            }
        }
        viewBinding.rcvPerson.apply {
            adapter = personAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A tap toggles a friend. Unticking removes that user's tags from this row. Ticking
            // inserts a tag at the cursor, unless 5 or more UserSyncModel items in the data are
            // already selected.
            personAdapter.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.getItem(position) as FriendEntity
                if (entity.isSelect) {
                    entity.isSelect = false
                    // isSelect is already cleared here, which is why removeMentionsForUser removes
                    // with updateListItem false.
                    removeMentionsForUser(entity.remoteId.toLong(), position)
                    adapter.notifyItemChanged(position)
                } else {
                    val selectedCount = adapter.data.filterIsInstance<UserSyncModel>()
                        .count { it.isSelect }
                    if (selectedCount >= 5) {
                        ToastUtils.show(context.getString(CommonStrings.mentionLimitTip))
                    } else {
                        entity.isSelect = true
                        insertMention(entity.userName.toString(), entity.remoteId.toLong(), position)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onShow(dialog: DialogInterface?) {

    }

    override fun loadData() {

    }

    private fun setupEmojiPanel() {
        val ctx = requireContext()
        emojiAdapter = EmojiAdapter(ctx, object : EmojiAdapter.OnEmojiClickListener {
            override fun onEmojiClick(emoji: EmojiEntity, position: Int) {
                // Appends an img tag naming the emoji at the end of the text, not at the cursor.
                // An ImageSpan shows it at 44×44 px. The tag text stays in the sent message.
                val emo = "<img src=\"${emoji.name}\"/>"
                val spannableString = SpannableString(emo)
                var drawable = resources.getDrawable(emoji.resId)
                drawable.setBounds(0, 0, 44, 44)
                val imageSpan = ImageSpan(drawable)
                spannableString.setSpan(imageSpan, 0, emo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                viewBinding.searchInput.append(spannableString)
                viewBinding.searchInput.setSelection(viewBinding.searchInput.text.toString().length)
            }
        })
        viewBinding.emojiRecyclerView.apply {
            // Seven emoji per row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = emojiAdapter
        }
        loadFriendList()
        loadEmojiList()
    }

    /**
     * Eighteen fixed emoji. The second argument is the name the click handler writes into the img
     * tag.
     */
    private fun loadEmojiList() {
        val emoji = mutableListOf<EmojiEntity>()
        emoji.add(EmojiEntity(MomentDrawable.imgExpression1, "img_expression_1", "[难过]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression2, "img_expression_2", "[呲笑]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression3, "img_expression_3", "[发呆]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression4, "img_expression_4", "[汗颜]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression5, "img_expression_5", "[鼓掌]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression6, "img_expression_6", "[囧囧]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression7, "img_expression_7", "[惊吓]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression8, "img_expression_8", "[坏笑]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression9, "img_expression_9", "[惊讶]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression10, "img_expression_10", "[大哭]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression11, "img_expression_11", "[笑哭]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression12, "img_expression_12", "[头晕]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression13, "img_expression_13", "[亲亲]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression14, "img_expression_14", "[色色]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression15, "img_expression_15", "[偷笑]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression16, "img_expression_16", "[笑脸]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression17, "img_expression_17", "[失落]"))
        emoji.add(EmojiEntity(MomentDrawable.imgExpression18, "img_expression_18", "[敲打]"))
        emojiAdapter.setNewItem(emoji)
    }

    /**
     * Results arrive in onFriendsRemoved. There the friend whose remoteId equals userInfo's userId
     * is pre-ticked before the list is shown. A null or empty result leaves the adapter untouched.
     */
    private fun loadFriendList() {
        UserApi.getInstance()?.getFriendList("", false, object : FriendListCallback {
            override fun onFriendsRemoved(friendEntities: ArrayList<FriendEntity>?) {
                super.onFriendsRemoved(friendEntities)
                if (!friendEntities.isNullOrEmpty()) {
                    userInfo?.let { user ->
                        friendEntities.forEach {
                            it.isSelect = (it.remoteId.toLong() == user.userId)
                        }
                    }
                    personAdapter.setNewData(friendEntities)
                }
            }
        })
    }

    private fun showKeyboard() {
        // Focus comes first, because showSoftInput acts on the view that has focus.
        viewBinding.searchInput.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(viewBinding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.searchInput.windowToken, 0)
    }

    /**
     * True while insertMention edits the text. The watcher then skips offset updates, range
     * removal and afterTextChanged.
     */
    private var insertingMention = false

    /**
     * True while removeMention deletes text; onTextChanged returns at once during that time.
     */
    private var removingMention = false

    /**
     * Matches both user id and row, so the userInfo tag (row -1) is never removed from here.
     * skipNextMentionSync makes the next afterTextChanged skip syncMentions.
     */
    private fun removeMentionsForUser(
        userId: Long,
        listItemPosition: Int
    ) {
        val toRemove = mutableListOf<MentionInfo>()
        for (m in mentions) {
            if (m.userId == userId && m.listItemPosition == listItemPosition) {
                toRemove.add(m)
            }
        }
        if (toRemove.isNotEmpty()) {
            skipNextMentionSync = true
            // Removes from the highest start down. Example: tags at 3 and 60 are handled as 60
            // first, so the deletion does not move the range of the tag still to be removed.
            for (m in toRemove.sortedWith(MentionStartDescComparatorK())) {
                removeMention(m, false)
            }
        }
    }

    /**
     * Set while a batch of tags is removed, so the afterTextChanged calls their deletions cause do
     * not start syncMentions again.
     */
    private var suppressMentionSync = false

    /**
     * Drops the record, then deletes the text under the ImageSpan whose range equals the recorded
     * [start, end). When no span matches, it deletes the clamped recorded range instead. Later
     * tags are then shifted back. With updateListItem, the matching friend row is unticked.
     */
    private fun removeMention(
        mention: MentionInfo,
        updateListItem: Boolean
    ) {
        mentions.remove(mention)
        // Set before any edit, so this method's own deletion reaches no offset logic in
        // onTextChanged.
        removingMention = true
        val editable = viewBinding.searchInput.text!!
        val spans = editable.getSpans(0, editable.length, ImageSpan::class.java)
        var targetSpan: ImageSpan? = null
        for (span in spans) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            // Only an exact range match counts, so an emoji span or another tag's span is never
            // taken.
            if (spanStart == mention.start && spanEnd == mention.end) {
                // 检查范围是否有效
                if (spanStart >= 0 && spanEnd <= editable.length) {
                    targetSpan = span
                    break
                }
            }
        }
        var spanDeleted = false
        if (targetSpan != null) {
            val spanStart: Int = editable.getSpanStart(targetSpan)
            val spanEnd: Int = editable.getSpanEnd(targetSpan)
            val start = Math.max(0, Math.min(spanStart, editable.length))
            val end = Math.max(0, Math.min(spanEnd, editable.length))
            editable.removeSpan(targetSpan)
            Log.e("MomentInputDialog", "removeMentionByInfo: ${spanStart} ${spanEnd}")
            Log.e("MomentInputDialog", "removeMentionByInfo: ${start} ${end}")
            Log.e("MomentInputDialog", "removeMentionByInfo:editableText.length ${editable}.length")
            // Example: deleting span [10,56) removes 46 characters, and tags starting at 56 or
            // later move back by 46.
            if (start < end && end <= editable.length) {
                editable.delete(start, end)
                shiftMentionsAfter(start, end)
            }
            spanDeleted = true
        }
        // 未找到对应 span 时按记录的位置删除
        if (!spanDeleted) {
            var fallbackStart = Math.max(0, Math.min(mention.start, editable.length))
            var fallbackEnd = Math.max(0, Math.min(mention.end, editable.length))
            if (fallbackStart < fallbackEnd) {
                editable.delete(fallbackStart, fallbackEnd)
                shiftMentionsAfter(fallbackStart, fallbackEnd)
            }
        }
        removingMention = false
        // Unticks only a valid row whose remoteId matches and which is still selected.
        if (updateListItem && mention.listItemPosition >= 0 && mention.listItemPosition < personAdapter.itemCount) {
            val entity = personAdapter.getItem(mention.listItemPosition)
            if (entity != null && entity.remoteId.toLong() == mention.userId && entity.isSelect) {
                entity.isSelect = false
                personAdapter.notifyItemChanged(mention.listItemPosition)
            }
        }
    }

    /**
     * 插入 @ 提及：以占位文本加 ImageSpan 作为一个整体
     */
    private fun insertMention(
        userName: String,
        userId: Long,
        listItemPosition: Int = -1
    ) {
        // Set before the three edits below so the watcher ignores all of them. The finally block
        // clears it even if an edit throws.
        insertingMention = true
        try {
            // The text is inserted and at once deleted again. It survives only as the image
            // buildMentionDrawable draws.
            val displayText = "@$userName "
            val cursorPos = viewBinding.searchInput.getSelectionStart()
            val editable = viewBinding.searchInput.text
            val insertStart = cursorPos.coerceAtMost(editable?.length ?: 0)
            editable?.insert(insertStart, displayText)
            // "[mention_" plus a 36-character UUID plus "]" makes 46 characters. Each tag's
            // placeholder text is unique.
            val placeholder = "[mention_${UUID.randomUUID()}]"
            val color = Color.parseColor("#6CABFF")
            val drawable = buildMentionDrawable(displayText, color)
            //移除原始文本
            viewBinding.searchInput.text?.let { editable ->
                val spanStart = insertStart.coerceAtMost(editable.length)
                val spanEnd = ((insertStart + displayText.length).coerceAtMost(editable.length))
                editable.delete(spanStart, spanEnd)
                editable.insert(insertStart, placeholder)
                // The watcher skipped these edits, so offsets shift here. Inserting 46 characters
                // at 5 moves a tag at [10,56) to [56,102).
                adjustMentionsForEdit(insertStart, 0, placeholder.length)
                val placeholderStart = insertStart.coerceAtMost(editable.length)
                val placeholderEnd = ((insertStart + placeholder.length).coerceAtMost(editable.length))
                // EXCLUSIVE_EXCLUSIVE keeps typing at either edge outside the span.
                editable.setSpan(
                    ImageSpan(drawable),
                    placeholderStart,
                    placeholderEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The record id is a second UUID, separate from the one in the placeholder.
                val mentionId = UUID.randomUUID().toString()
                val mentionInfo = MentionInfo(
                    id = mentionId,
                    userName = userName,
                    userId = userId,
                    start = insertStart,
                    end = placeholderEnd,
                    originalText = displayText,
                    placeholderText = placeholder,
                    listItemPosition = listItemPosition
                )
                mentions.add(mentionInfo)
                viewBinding.searchInput.setSelection(placeholderEnd)
            }
        } finally {
            insertingMention = false
        }
    }

    /**
     * Set by removeMentionsForUser; the next syncMentions clears it and returns without checking.
     */
    private var skipNextMentionSync = false

    private fun buildMentionDrawable(text: String, color: Int): Drawable {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = viewBinding.searchInput.textSize
        }

        // The bitmap is as wide as the measured text and as tall as the font's top-to-bottom span.
        val textWidth = textPaint.measureText(text).toInt()
        val fm = textPaint.fontMetrics
        val textHeight = (fm.bottom - fm.top).toInt()

        // Clamped to at least 1 px, since an empty name can measure 0; the bounds keep the
        // measured size.
        val bitmap = Bitmap.createBitmap(
            textWidth.coerceAtLeast(1),
            textHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )

        // fm.top is negative, so a baseline at -fm.top puts the tallest glyph tops at y = 0.
        Canvas(bitmap).drawText(
            text,
            0f,
            -fm.top,
            textPaint
        )

        return BitmapDrawable(mContext.resources, bitmap).apply {
            setBounds(0, 0, textWidth, textHeight)
        }
    }

    /**
     * Keeps the order of first insertion; the same user tagged twice is sent once.
     */
    fun getMentionUserIds(): List<Long> {
        return mentions.map { it.userId }.distinct()
    }

    /**
     * Cuts each recorded tag range out of the text and trims the result. Example: "hi " + a
     * 46-character placeholder + " yo" becomes "hi  yo".
     */
    fun getMessageText(): String {
        var text = viewBinding.searchInput.text.toString()
        // Cutting from the highest start down leaves the lower recorded offsets valid; ranges
        // outside the text are skipped.
        for (m in mentions.sortedWith(MentionStartDescComparatorC())) {
            if (m.start >= 0 && m.end <= text.length) {
                text = text.substring(0, m.start) + text.substring(m.end)
            }
        }
        return text.trim()
    }

    /**
     * Sorts tags by start, highest first; used by getMessageText.
     */
    private class MentionStartDescComparatorC : Comparator<MentionInfo> {
        override fun compare(
            left: MentionInfo,
            right: MentionInfo
        ): Int {
            return right.start.compareTo(left.start)
        }
    }

    /**
     * Same order; used by removeMentionsInRange.
     */
    private class MentionStartDescComparatorD : Comparator<MentionInfo> {
        override fun compare(
            left: MentionInfo,
            right: MentionInfo
        ): Int {
            return right.start.compareTo(left.start)
        }
    }

    /**
     * Same order; used by removeMentionsForUser.
     */
    private class MentionStartDescComparatorK : Comparator<MentionInfo> {
        override fun compare(
            left: MentionInfo,
            right: MentionInfo
        ): Int {
            return right.start.compareTo(left.start)
        }
    }

    /**
     * Same order; used by syncMentions.
     */
    private class MentionStartDescComparatorL : Comparator<MentionInfo> {
        override fun compare(
            left: MentionInfo,
            right: MentionInfo
        ): Int {
            return right.start.compareTo(left.start)
        }
    }

    /**
     * The range [start, end) covers the placeholder, with end exclusive. It is updated by
     * adjustMentionsForEdit on each edit and by shiftMentionsAfter when a mention is deleted.
     */
    private data class MentionInfo(
        var id: String,             // 唯一标识
        val userName: String,
        val userId: Long,
        var start: Int,             // 起始位置（字符）
        var end: Int,               // 结束位置
        val originalText: String,   // 原始文本 "@张三 "
        val placeholderText: String,// 占位符 "[mention_xxx]"
        val listItemPosition: Int, // 对应 personAdapter 的 position，用于同步勾选状态
    )

    /**
     * Moves back only tags starting at or after the deleted end. Deleting [10,56) turns a tag at
     * [60,106) into [14,60).
     */
    private fun shiftMentionsAfter(start: Int, end: Int) {
        val delta = end - start
        for (m in mentions) {
            if (m.start >= end) {
                m.start -= delta
                m.end -= delta
            }
        }
    }

    /**
     * The range [start, start+before) was replaced by count characters. Boundaries past it shift
     * by count-before, and boundaries inside it snap to its edges. Typing 2 at 4 moves [10,56) to
     * [12,58). Deleting 10 at 5 turns [10,20) into [5,10). Deleting 1 at 55 turns [10,56) into
     * [10,55).
     */
    private fun adjustMentionsForEdit(start: Int, before: Int, count: Int) {
        val delta = count - before
        for (m in mentions) {
            if (m.start >= start + before) m.start += delta else if (m.start >= start) m.start = start + count
            if (m.end > start + before) m.end += delta else if (m.end > start) m.end = start
        }
    }

    // 移除位置已失效的提及
    private fun syncMentions() {
        // Removes tags that ended outside the text or collapsed to start ≥ end.
        if (suppressMentionSync) return
        if (skipNextMentionSync) {
            skipNextMentionSync = false
            return
        }
        val textLength = viewBinding.searchInput.text?.length ?: 0
        val toRemove = mentions.filter { m ->
            !(m.start >= 0 && m.end <= textLength && m.start < m.end)
        }
        if (toRemove.isNotEmpty()) {
            suppressMentionSync = true
            for (m in toRemove.sortedWith(MentionStartDescComparatorL())) {
                removeMention(m, true)
            }
            suppressMentionSync = false
        }
    }

    /**
     * After the deletion, both the text and the spans are already updated. Any tag overlapping the
     * deleted range is removed whole. Example: a backspace at 55 on [10,56) leaves the span and
     * the record at [10,55), and removeMention then deletes those 45 characters too.
     */
    private fun removeMentionsInRange(start: Int, before: Int, count: Int) {
        if (insertingMention) return
        val toRemove = mentions.filter { m ->
            (start <= m.start && start + before >= m.end) || // 完全包含在删除区间内
                    (start < m.end && start + before > m.start)             // 与删除区间有交集
        }
        // Offsets are adjusted before removal, so the records match the spans' updated ranges that
        // removeMention compares against.
        adjustMentionsForEdit(start, before, count)
        if (toRemove.isNotEmpty()) {
            suppressMentionSync = true
            for (m in toRemove.sortedWith(MentionStartDescComparatorD())) {
                removeMention(m, true)
            }
            suppressMentionSync = false
        }
    }

    // 超出字数上限时从末尾删除普通字符，带 ImageSpan 的字符不计数也不删除
    private fun trimOverLimit() {
        // Deletes plain characters from the end, skipping spanned ones, until the excess is gone.
        // With 203 plain characters, the last 3 unspanned characters are deleted.
        val editable = viewBinding.searchInput.text!!
        val plainCount = countPlainChars(editable)
        if (plainCount > maxTextLength) {
            val excess = plainCount - maxTextLength
            var removed = 0
            var i = editable.length - 1
            while (i >= 0 && removed < excess) {
                val spans = editable.getSpans(i, i + 1, ImageSpan::class.java)
                if (spans.isEmpty()) {
                    editable.delete(i, i + 1)
                    removed++
                }
                i--
            }
        }
    }

    /**
     * Checks ImageSpan coverage one character at a time, so each call costs one span lookup per
     * character.
     */
    private fun countPlainChars(editable: android.text.Spannable): Int {
        var count = 0
        for (i in 0 until editable.length) {
            if (editable.getSpans(i, i + 1, ImageSpan::class.java).isEmpty()) {
                count++
            }
        }
        return count
    }
}
