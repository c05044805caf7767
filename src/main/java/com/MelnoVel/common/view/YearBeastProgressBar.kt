/*
 * Draws a rounded progress bar: a background rectangle centred in the padded content area, then a
 * gradient-filled part sized by progress over maxProgress. Horizontal bars fill from the left and
 * vertical ones from the bottom. XML attributes are read once in init straight into the backing
 * fields, while the public setters clamp where needed and call invalidate. onDraw then rebuilds
 * the rectangle and shader from the current state on each pass, and onMeasure supplies a default
 * size only for wrap_content.
 */
package com.melnovel.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.melnovel.common.R

class YearBeastProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //----------------
    // 可配置属性
    //----------------
    private var backgroundColor = 0xFFE0E0E0.toInt()  // 进度条背景颜色
    // 渐变颜色停止点（为 null 时颜色均匀分布）
    var gradientPositions: FloatArray? = null
        set(value) {
            // The array is passed as-is to LinearGradient, and nothing checks its length against
            // the colors here, so change it together with the colors.
            field = value
            invalidate()
        }
    // 渐变颜色
    private var gradientColorArray: IntArray? = intArrayOf(Color.GREEN, Color.YELLOW, Color.RED)
    /**
     * The type allows null, but every assignment here stores a non-null array, which is what the
     * !! in onDraw relies on.
     */
    val gradientColors: IntArray?
        get() = gradientColorArray

    /**
     * LinearGradient with a color array needs at least two colors, so pass two or more; the array
     * is kept by reference, not copied.
     */
    fun setGradientColors(colors: IntArray) {
        gradientColorArray = colors
        invalidate() // 重新绘制
    }
    // 水平模式下的渐变方向：0=从左到右，其他值=从上到下
    private var gradientDirection = 0
    /**
     * Only horizontal bars read this; a vertical bar always runs its gradient from bottom to top.
     */
    var horizontalGradientDirection: Int
        get() = gradientDirection
        set(value) {
            gradientDirection = value
            invalidate() // 重新绘制
        }
    // 进度条粗细（高度或宽度，根据方向）
    private var barThickness = 20
    /**
     * Serves both as the bar size in onDraw, where it is capped to the content area, and as the
     * wrap_content size in onMeasure.
     */
    var thickness: Int
        get() = barThickness
        set(value) {
            barThickness = value
            invalidate()
        }

    // 进度条圆角半径（0 表示直角）
    private var cornerRadius = 10
    var radius: Int
        get() = cornerRadius
        set(value) {
            cornerRadius = value
            invalidate()
        }

    // 进度条的最大值
    private var progressMax = 100
    var maxProgress: Int
        get() = progressMax
        set(value) {
            // Example: setting max to 50 while progress is 80 leaves max 50 and progress 50; a
            // value under 1 is stored as max 1.
            progressMax = value.coerceAtLeast(1) // 最大值不能小于1
            currentProgress = currentProgress.coerceAtMost(value) // 确保当前进度不超过最大值
            invalidate()
        }

    // 当前进度（范围：0 到 maxProgress）
    private var currentProgress = 0
    var progress: Int
        get() = currentProgress
        set(value) {
            // Progress is clamped against the current max, so set maxProgress first: with max 100,
            // setting 150 gives 100 even if max is raised to 200 next, and setting -5 gives 0.
            currentProgress = value.coerceAtMost(progressMax).coerceAtLeast(0)
            invalidate() // 进度变化时触发重绘
        }

    // 进度条方向：0=水平，1=垂直
    private var barOrientation = 0
    /**
     * 0 means horizontal; any other value is drawn as vertical, since onDraw and onMeasure only
     * test for 0.
     */
    var orientation: Int
        get() = barOrientation
        set(value) {
            barOrientation = value
            invalidate() // 方向变化时触发重绘
        }
    //----------------
    // 内部绘制工具变量
    //----------------
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 背景画笔（抗锯齿）
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)       // 进度画笔（抗锯齿）
    private val barRect = RectF()                              // 进度条矩形区域

    init {
        // 从XML加载自定义属性（直接写入字段，不做范围校验）
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YearBeastProgressBar)
        barOrientation = typedArray.getInt(R.styleable.YearBeastProgressBar_yearBeastOrientation, 0)  // 默认水平
        currentProgress = typedArray.getInt(R.styleable.YearBeastProgressBar_yearBeastProgress, 0)        // 默认0%
        progressMax = typedArray.getInt(R.styleable.YearBeastProgressBar_yearBeastMaxProgress, 100)// 默认100
        backgroundColor = typedArray.getColor(R.styleable.YearBeastProgressBar_yearBeastBackgroundColor, 0xFFE0E0E0.toInt())
        barThickness = typedArray.getDimensionPixelSize(R.styleable.YearBeastProgressBar_yearBeastThickness, 20)// 默认20px
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.YearBeastProgressBar_yearBeastRadius, 10)     // 默认10px
        gradientDirection = typedArray.getInt(R.styleable.YearBeastProgressBar_yearBeastHorizontalGradientDirection, 0)
        val gradientArrayResId = typedArray.getResourceId(
            R.styleable.YearBeastProgressBar_yearBeastGradientColors,
            0 // 默认值为0，表示没有提供有效的资源ID
        )
        // A zero resource id means the attribute was not given; a lookup that throws is logged,
        // and the default green-yellow-red colors stay.
        if(gradientArrayResId!=0) {
            try {
                val colorArray = context.resources.getIntArray(gradientArrayResId)
                gradientColorArray = colorArray
            } catch (e: Exception) {
                e.printStackTrace() // 打印错误信息
            }
        }
        typedArray.recycle()

        // This runs after the attributes are read, so the background paint takes the XML color
        // rather than the field's default.
        initPaints() // 初始化画笔
    }

    /** 初始化绘制工具 */
    private fun initPaints() {
        backgroundPaint.color = backgroundColor // 设置背景颜色
        backgroundPaint.style = Paint.Style.FILL// 填充式绘制（不是描边）
        progressPaint.style = Paint.Style.FILL// 进度条也用填充式绘制
    }
    /**
     * This also updates the paint, since initPaints ran only once, at construction.
     */
    fun setBackGroundColor(color:Int){
        backgroundColor=(color)
        backgroundPaint.color = backgroundColor // 设置背景颜色
        invalidate()
    }
    /** 重写绘制方法 */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 处理内边距（避免进度条被裁剪）
        val contentWidth = measuredWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingTop - paddingBottom
        // Example: a horizontal bar with measured height 30, no padding and thickness 20 gets
        // barSize 20, top 5 and bottom 25; with height 12 the bar shrinks to 12.
        val barSize = if (orientation == 0) {
            thickness.coerceAtMost(contentHeight) // 水平模式：高度不能超过内容区
        } else {
            thickness.coerceAtMost(contentWidth)  // 垂直模式：宽度不能超过内容区
        }

        // 2. 计算进度条整体区域（居中显示）
        if (orientation == 0) {
            barRect.left = paddingLeft.toFloat()                // 起始X = 左边距
            barRect.top = paddingTop + (contentHeight - barSize) / 2f // 顶部 = 上边距 + 剩余高度/2
            barRect.right = (paddingLeft + contentWidth).toFloat() // 结束X = 左边距+内容宽
            barRect.bottom = barRect.top + barSize              // 底部 = 顶部 + 进度条高
        } else {
            barRect.left = paddingLeft + (contentWidth - barSize) / 2f // 左侧 = 左边距 + 剩余宽度/2
            barRect.top = paddingTop.toFloat()                    // 起始Y = 上边距
            barRect.right = barRect.left + barSize                // 右侧 = 左侧 + 进度条宽
            barRect.bottom = (paddingTop + contentHeight).toFloat() // 结束Y = 上边距+内容高
        }

        // 3. 绘制背景（圆角矩形）
        canvas.drawRoundRect(barRect, radius.toFloat(), radius.toFloat(), backgroundPaint)

        // 4. 计算当前进度的比例（0.0 ~ 1.0）
        val progressRatio = if (maxProgress > 0) {
            // Example: progress 30 with max 100 gives 0.3. The else branch only matters for a max
            // of 0 or less coming from XML, which init does not clamp.
            progress.toFloat() / maxProgress.toFloat()
        } else {
            0f // 最大值无效时，进度视为0
        }

        // 5. 如果进度大于0，绘制渐变进度
        if (progressRatio > 0) {
            // 创建渐变
            val shader = if (orientation == 0) {
                //水平模式
                if(horizontalGradientDirection==0){
                    // 横向渐变：从左到右
                    LinearGradient(
                        barRect.left, barRect.top,               // 左上角（渐变起点）
                        barRect.right, barRect.top,              // 右上角（渐变终点）
                        gradientColors!!,                        // 颜色数组
                        gradientPositions,              // 颜色停止点（与颜色数组长度一致）
                        Shader.TileMode.CLAMP                    // 边缘处理方式（CLAMP：固定边缘色）
                    )
                }else{
                    // 纵向渐变：从上到下
                    LinearGradient(
                        barRect.left, barRect.top,               // 左上角（渐变起点）-->上方向
                        barRect.left, barRect.bottom,              //左下角（渐变终点）<--下方向
                        gradientColors!!,                        // 颜色数组
                        gradientPositions,              // 颜色停止点（与颜色数组长度一致）
                        Shader.TileMode.CLAMP                    // 边缘处理方式（CLAMP：固定边缘色）
                    )
                }
            } else {
                // 垂直方向：从下（底部）到上（顶部）渐变
                LinearGradient(
                    barRect.left, barRect.bottom,             // 左下角（渐变起点）
                    barRect.left, barRect.top,               // 左上角（渐变终点）
                    gradientColors!!,                        // 颜色数组
                    gradientPositions,              // 颜色停止点（与颜色数组长度一致）
                    Shader.TileMode.CLAMP                    // 边缘处理方式（CLAMP：固定边缘色）
                )
            }
            // 将渐变设置到画笔中
            progressPaint.shader = shader
            // 根据进度比例绘制矩形
            val progressRect = RectF(barRect) // 复制基础区域
            // The shader is rebuilt on each draw from the bar's current bounds, and then only one
            // edge of a copy of barRect moves. A ratio of 0.3 on a 200px horizontal bar puts the
            // right edge at left + 60; on a vertical bar the top rises from the bottom by 30% of
            // the height. Because the gradient spans the whole bar, a partial fill shows only the
            // start of the colors.
            if (orientation == 0) {
                // 水平模式：调整右边界 = 左边界 + 总宽度 * 进度比例
                progressRect.right = barRect.left + barRect.width() * progressRatio
            } else {
                // 垂直模式：调整上边界 = 底边界 - 总高度 * 进度比例（从下往上填充）
                progressRect.top = barRect.bottom - barRect.height() * progressRatio
            }

            // 绘制当前进度部分（与背景同样的圆角）
            canvas.drawRoundRect(progressRect, radius.toFloat(), radius.toFloat(), progressPaint)
        }
    }

    /** 处理视图尺寸 */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 默认最小尺寸（根据方向设置）
        val defaultWidth = if (orientation == 0) 200 else thickness
        // The setters only invalidate and never request layout, so a new thickness or orientation
        // changes these defaults only at the next measure pass.
        val defaultHeight = if (orientation == 0) thickness else 200

        // 设置最终尺寸
        val measuredWidth = if (widthMode == MeasureSpec.AT_MOST) {
            // AT_MOST takes the default without comparing it to widthSize; EXACTLY and UNSPECIFIED
            // take the spec size as given. Example: a horizontal bar with wrap_content on both
            // axes and thickness 20 measures 200 by 20.
            defaultWidth  // wrap_content 时使用默认宽度
        } else {
            widthSize     // 其他模式（如 match_parent）保持系统指定值
        }

        val measuredHeight = if (heightMode == MeasureSpec.AT_MOST) {
            defaultHeight // wrap_content 时使用默认高度
        } else {
            heightSize    // 其他模式保持系统指定值
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
