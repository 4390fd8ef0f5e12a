/*
 * Lists finished downloads, filling the shared download item layout for each row. Each row gets a
 * full progress bar, a details button label, the game icon loaded through Coil and the game's text
 * fields.
 */
package com.belbera.yb_game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.DownloadInfoBean
import com.belbera.yb_game.databinding.ItemDownBinding
import java.text.DecimalFormat

class DownloadedAdapter : BaseQuickAdapter<DownloadInfoBean, DownloadedAdapter.VH>() {
    /**
     * The pattern #0.00 always prints two decimals and at least one integer digit, e.g. 0.5
     * becomes 0.50.
     */
    private var numberFormat = DecimalFormat("#0.00")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: DownloadInfoBean?) {
        val binding = holder.getBinding<ItemDownBinding>()
        binding.pbItemDownload.max = 100
        binding.pbItemDownload.progress = 100

        binding.tvItemDownloadBtn.setTextColor(Color.WHITE)
        binding.tvItemDownloadBtn.text = "游戏详情"
        val view: ImageView = binding.ivItemDownloadGameIcon
        val loader = Coil.imageLoader(view.context)
        // The item is asserted non-null here, so the later field reads need no null checks. The
        // image loads asynchronously into the icon view.
        val builder = ImageRequest.Builder(view.context).data(item!!.game_icon).target(view)
        // Asks Coil for a software bitmap rather than a hardware one.
        builder.allowHardware(false)
        loader.enqueue(builder.build())

        binding.tvItemDownloadGameName.text = item.game_name
        binding.tvItemDownloadGameDes.text = item.game_des
        binding.tvItemDownloadGameScore.text = "${item.game_score}分"
        // The size is divided by 1024 twice, e.g. 52428800 becomes 50.00 before the M suffix.
        binding.tvItemDownloadGameSize.text = "${numberFormat.format(item.game_size / 1024.0 / 1024.0)}M"
        binding.tvItemDownloadGameVersion.text = "版本${item.game_version}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        binding: ItemDownBinding = ItemDownBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
