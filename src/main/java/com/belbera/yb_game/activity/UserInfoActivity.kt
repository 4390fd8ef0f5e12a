/*
 * Edits the user's profile. It fills the form from the record in the local database. Popups let
 * the user pick an avatar, a birthday and a sex. Saving takes one of two paths: after a new avatar
 * is picked, the image is uploaded first and a successful upload chains into the profile update;
 * otherwise the profile update runs directly. The temp* fields hold the values loaded from the
 * database, which act as the baseline for the change check, while tempAvatarImagePath and
 * tempAvatarImageUrl also carry the avatar into the request and the saved record. Both request
 * disposables are released in onDestroy.
 */
package com.belbera.yb_game.activity

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.belbera.yb_game.R
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.base.CoilEngine
import com.belbera.yb_game.databinding.ActivityUserInfoBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Set when the picker returns a different image. At save time it decides whether to upload
     * first, and it counts as a change even when no text field differs. It is cleared only after a
     * successful profile update.
     */
    var isChangeAvatar: Boolean = false

    /**
     * 0 means unset. 1 and 2 map to the two labels shown in tvUserInfoSex, and toUpdateUserInfo
     * maps the label back the same way.
     */
    private var tempUserSex: Int = 0

    /**
     * Kept so that onDestroy can dispose of a request that is still running.
     */
    private var updateUserAvatarObservable: Disposable? = null
    private var updateUserInfoObservable: Disposable? = null

    /**
     * The picker output and the split in toSelectBirthday both rely on this hyphen-separated
     * year-month-day layout.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Holds the local file path of a newly picked image until upload, and the server's avatar_path
     * after a successful upload. This value is sent by toUpdateUserInfo.
     */
    var tempAvatarImagePath: String = ""
    /**
     * The baseline for the change check; it stays empty when the stored value is empty.
     */
    private var tempUserNick: String = ""
    private var tempUserDes: String = ""
    private var tempUserBirthday: String = ""
    private var tempAvatarImageUrl: String = ""

    override fun init() {
        initView()
    }

    private fun initView() {
        // getUserInfo may return null. In that case the form stays unfilled and only the click
        // handlers below are attached.
        val dao = UserDataBase.getDataBase(this).userDao()
        val userInfo = dao.getUserInfo()
        if (userInfo != null) {
            //填充本地用户信息
            if (userInfo.user_avatar.isNotEmpty()) {
                tempAvatarImagePath = userInfo.avatar_path
                tempAvatarImageUrl = userInfo.user_avatar
                binding.ivUserInfoAvatar.load(tempAvatarImageUrl) {
                    crossfade(true)
                    placeholder(R.mipmap.avatar_normal)
                    error(R.mipmap.avatar_normal)
                    transformations(CircleCropTransformation())
                    allowHardware(false)
                }
            }
            if (userInfo.user_name.isNotEmpty()) {
                tempUserNick = userInfo.user_name
                binding.etUserInfoNick.setText(tempUserNick)
            }
            if (userInfo.user_desc.isNotEmpty()) {
                tempUserDes = userInfo.user_desc
                binding.etUserInfoDes.setText(tempUserDes)
            }
            if (!userInfo.user_birthday.isNullOrEmpty()) {
                tempUserBirthday = userInfo.user_birthday!!
                binding.tvUserInfoBirthday.text = tempUserBirthday
            }
            // A stored 0 leaves the label untouched. Any code other than 1 or 2 sets the label
            // text to null.
            if (userInfo.user_sex != 0) {
                tempUserSex = userInfo.user_sex
                binding.tvUserInfoSex.text = when (tempUserSex) {
                    1 -> "男"
                    2 -> "女"
                    else -> null
                }
            }
            // The phone is only displayed; toUpdateUserInfo never reads it.
            binding.tvUserInfoPhone.text = userInfo.user_phone
        }

        binding.ivUserInfoBack.doOnClick(200) {
            finish()
        }

        binding.tvUserInfoSave.doOnClick(200) {
            //点击保存时，如果头像更改，执行上传头像，否则执行更新用户个人资料
            if (isChangeAvatar) {
                toUpdateAvatar()
            } else {
                toUpdateUserInfo()
            }
        }

        // The avatar, the birthday and the sex each have two views wired to the same handler.
        binding.ivUserInfoAvatar.doOnClick(200) {
            toSelectAvatar()
        }

        binding.tvUserInfoAvatar.doOnClick(200) {
            toSelectAvatar()
        }

        binding.tvUserInfoBirthday.doOnClick(200) {
            toSelectBirthday()
        }

        binding.ivUserInfoCalendar.doOnClick(200) {
            toSelectBirthday()
        }

        binding.tvUserInfoSex.doOnClick(200) {
            toSelectSex()
        }

        binding.ivUserInfoNext.doOnClick(200) {
            toSelectSex()
        }

    }

    /**
     * 选择性别
     */
    private fun toSelectSex() {
        // These labels must match the strings in toUpdateUserInfo, because the shown text is the
        // only record of the choice. For example, picking "女" later maps to 2.
        val sex = arrayOf("男", "女")
        XPopup.Builder(this)
            .asBottomList("设置性别", sex) { _, s ->
                binding.tvUserInfoSex.text = s
            }.show()
    }

    /**
     * 选择生日
     */
    private fun toSelectBirthday() {
        // The picker opens at the date currently shown. For example, "1995-03-08" splits into
        // 1995, 3 and 8, and sets month index 2. An empty label leaves the calendar at the current
        // date.
        val birStr = binding.tvUserInfoBirthday.text.toString()
        val calendar = Calendar.getInstance()
        if (birStr.isNotEmpty()) {
            val split = birStr.split("-")
            // Calendar months are zero-based
            calendar.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
        }
        val timePickerPopup = TimePickerPopup(this)
            .setDefaultDate(calendar)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeChanged(date: Date?) {
                }

                override fun onTimeConfirm(date: Date?, view: View?) {
                    // The chosen date goes only into the label, which is read back when saving.
                    binding.tvUserInfoBirthday.text = dateFormat.format(date?.time)
                }

                override fun onCancel() {
                }
            })
        XPopup.Builder(this).asCustom(timePickerPopup).show()
    }

    /**
     * 选择头像
     */
    fun toSelectAvatar() {
        // Requests READ_MEDIA_IMAGES. On grant it opens a gallery limited to one image.
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PictureSelector.create(this@UserInfoActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(CoilEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isNotEmpty()) {
                                    val media = result[0]
                                    logDebug("==============${Gson().toJson(media)}")
                                    media?.let {
                                        val path = media.path
                                        // Picking the image whose path equals the current
                                        // tempAvatarImagePath changes nothing.
                                        if (path != tempAvatarImagePath) {
                                            isChangeAvatar = true
                                            tempAvatarImagePath = media.realPath
                                            // The preview is decoded from the content URI in path.
                                            // The upload later reads the file at realPath, which
                                            // was stored just above.
                                            val bitmap = MediaStore.Images.Media.getBitmap(
                                                contentResolver,
                                                Uri.parse(path)
                                            )
                                            binding.ivUserInfoAvatar.load(bitmap)
                                        }
                                    } ?: toast("所选图片异常, 请重新选择!")
                                }
                            }

                            override fun onCancel() {
                            }

                        })
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    DialogUtils.showGetPermissionDialog(
                        this@UserInfoActivity,
                        "相册权限",
                        "更换头像需要获取手机相册权限才能正常使用!",
                        "不用了",
                        "去授权",
                        object : NormalDialogPopupView.OnDialogClickListener {
                            override fun sure() {
                                // When the user chose not to be asked again, the permission
                                // settings page opens. Otherwise toSelectAvatar runs again, which
                                // repeats the request.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(
                                        this@UserInfoActivity,
                                        permissions
                                    )
                                } else {
                                    toSelectAvatar()
                                }
                            }

                            override fun cancel() {
                            }

                        })
                }
            })
    }

    /**
     * 更新用户头像
     */
    private fun toUpdateAvatar() {
        DialogUtils.showLoadingDialog(this, "正在上传头像...")
        // Builds a form with a single part named "image" whose file name is URL-encoded. Only that
        // part is passed to updateUserAvatar.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(tempAvatarImagePath)
        val requestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        builder.addFormDataPart("image", URLEncoder.encode(file.name, "utf-8"), requestBody)
        val parts = builder.build().parts
        updateUserAvatarObservable = RetrofitUtils.builder()
            .updateUserAvatar(parts[0])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                DialogUtils.dismissDialog()
                logDebug(bean)
                if (bean != null) {
                    if (bean.code == 1) {
                        // With code 1 and a non-empty avatar_path, the server's path and URL
                        // replace the local ones, and toUpdateUserInfo runs while isChangeAvatar
                        // is still true, so the change check passes. With an empty avatar_path
                        // nothing further happens, and the loading dialog is already closed.
                        if (bean.data.avatar_path.isNotEmpty()) {
                            tempAvatarImagePath = bean.data.avatar_path
                            tempAvatarImageUrl = bean.data.avatar_url
                            toUpdateUserInfo()
                        }
                    } else {
                        toast(bean.msg)
                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }
            }, { e ->
                DialogUtils.dismissDialog()
                toast(e.message)
                logDebug(e.message)
            })
    }

    /**
     * 同步修改用户个人资料
     */
    private fun toUpdateUserInfo() {
        val newUserName: String = binding.etUserInfoNick.text.toString()
        val newUserDes: String = binding.etUserInfoDes.text.toString()
        val newUserBir: String = binding.tvUserInfoBirthday.text.toString()
        // Any text other than the two labels, including empty text, gives 0.
        val newUserSex: Int = when (binding.tvUserInfoSex.text.toString()) {
            "男" -> 1
            "女" -> 2
            else -> 0
        }

        // Nothing is sent when the avatar is unchanged and all four values equal the loaded
        // baselines. For example, editing only the description makes newUserDes differ, so the
        // request goes out.
        if (!isChangeAvatar &&
            newUserName == tempUserNick &&
            newUserDes == tempUserDes &&
            newUserBir == tempUserBirthday &&
            newUserSex == tempUserSex
        ) {
            toast("没有需要更新保存的修改操作!")
        } else {
            DialogUtils.showLoadingDialog(this, "正在更新个人资料...")
            // The avatar path sent is the server's path after an upload, or otherwise the path
            // loaded from the database.
            updateUserInfoObservable = RetrofitUtils.builder()
                .updateUserInfo(
                    newUserName,
                    newUserDes,
                    newUserSex,
                    newUserBir,
                    tempAvatarImagePath
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    DialogUtils.dismissDialog()
                    logDebug(bean)
                    if (bean != null) {
                        if (bean.code == 1) {
                            // Rereads the stored record and writes the six edited fields back. The
                            // !! assumes that a record exists.
                            val dao = UserDataBase.getDataBase(this).userDao()
                            val userInfo = dao.getUserInfo()!!
                            userInfo.user_name = newUserName
                            userInfo.user_desc = newUserDes
                            userInfo.user_birthday = newUserBir
                            userInfo.user_sex = newUserSex
                            userInfo.avatar_path = tempAvatarImagePath
                            userInfo.user_avatar = tempAvatarImageUrl
                            dao.saveUserInfo(userInfo)
                            // The avatar is saved now: a later save sends the profile alone.
                            isChangeAvatar = false
                            toast("更新个人资料信息成功!")
                        } else {
                            toast(bean.msg)
                        }
                    } else {
                        toast("数据异常,请稍后再试!")
                    }
                }, { e ->
                    DialogUtils.dismissDialog()
                    toast(e.message)
                    logDebug(e.message)
                })

        }
    }

    /**
     * Disposing here stops the callbacks from touching dialogs or the binding after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateUserAvatarObservable?.dispose()
        updateUserAvatarObservable = null
        updateUserInfoObservable?.dispose()
        updateUserInfoObservable = null
    }

}
