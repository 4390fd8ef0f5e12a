/*
 * Lets the user pick one image through the system document picker and hands the resulting file
 * path to the callback held in C_PhotoTools. S_Open starts this activity from the main activity.
 * onCreate then checks the storage permissions, explains them in a dialog if any is missing, and
 * on agreement requests them with code 100. onRequestPermissionsResult opens the picker only when
 * both permissions are granted, and onActivityResult turns the returned Uri into a path, forwards
 * it and finishes. GetInstance keeps one static object and, on its first call only, shows a
 * similar dialog whose request goes to the main activity with code 300.
 */
package com.wellatix.common.PhotoAlbum;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.wellatix.common.Tools.C_MainThreadTools;

import java.util.ArrayList;
import java.util.List;

public class C_PhotoAlbumActivity extends Activity {
    /**
     * Request code for the picker, checked in onActivityResult; it differs from the permission
     * codes 100 and 300, so the results cannot be confused.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;

    final static String e_TAG = "unityJava";
    /**
     * Assigned only inside GetInstance; the activity the system creates through S_Open is a
     * separate object, so this field does not point at the running screen.
     */
    static C_PhotoAlbumActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(e_TAG, "C_PhotoAlbumActivity..........onCreate");
        super.onCreate(savedInstanceState);

        Log.e(e_TAG, "申请权限.  WRITE_EXTERNAL_STORAGE.  READ_EXTERNAL_STORAGE");

        /*
        申请所需相册权限对话框
         */
        try {
            // Permissions are granted per app, so checking them on the main activity gives the
            // same answer as checking them here.
            Activity mainActivity = C_MainThreadTools.S_GetMainActivity();
            if(mainActivity != null){


                // Only the size of this list is used; when the user agrees, the request always
                // names both permissions, even if one is already granted.
                List<String> missingPermissions = new ArrayList<>();

                // 写入
                if(mainActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // 读取
                if(mainActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }


                // The dialog appears only when at least one permission is missing. If both are
                // already granted, nothing is requested and the picker opens at once.
                if(missingPermissions.size() > 0)//有权限没有通过，需要申请
                {
                    new AlertDialog.Builder(mainActivity)
                            .setTitle("权限申请提示")
                            .setMessage("1.需要获取读取,修改或删除您的SD卡中的内容的权限,获取该权限用于保存用户的数据,例如头像信息,账号截图,游戏更新文件,来保证游戏的正常进行,不会获取涉及到个人身份的隐私信息\\n\n" +
                                    "2.需要获取访问相册和摄像头,拍摄照片和视频的权限,获取该权限用于用户登录成功后的账号截图功能,方便用户用于找回账号和密码,不会获取涉及到个人身份的隐私信息")

                            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // 请求权限
                                    String[] requestedPermissions = new String[2];
                                    requestedPermissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                    requestedPermissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                                    // Called on this activity with code 100, so the answer arrives
                                    // in onRequestPermissionsResult below.
                                    requestPermissions(requestedPermissions, 100);
                                }
                            })
                            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Refused: no picker, so this empty screen closes.
                                    finish();
                                }

                            }).create().show();

                } else getImage();

            }
        } catch (Exception e) {
        }
    }

    /**
     * The permission dialog runs only on the call that creates the object; later calls return the
     * stored object without checking anything.
     */
    public static C_PhotoAlbumActivity GetInstance(){
        if(instance == null){
            instance = new C_PhotoAlbumActivity();

            /*
            申请所需相册权限对话框
             */
            try {
                Activity mainActivity = C_MainThreadTools.S_GetMainActivity();
                if(mainActivity != null){


                    List<String> missingPermissions = new ArrayList<>();

                    // 写入
                    if(mainActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    // 读取
                    if(mainActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }


                    if(missingPermissions.size() > 0)//有权限没有通过，需要申请
                    {
                        new AlertDialog.Builder(mainActivity)
                                .setTitle("相机及存储权限申请")
                                .setMessage("1.相机:向您提供截图保存注册时的账号密码到相册;\n" +
                                        "2.存储权限:用于访问您的存储空间,以及游戏资源缓存,更新,下载游戏资源包的服务;")

                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 请求权限
                                        String[] requestedPermissions = new String[2];
                                        requestedPermissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        requestedPermissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;

                                        // The result for code 300 goes to the main activity
                                        // `mainActivity`, not to this class.
                                        ActivityCompat.requestPermissions(mainActivity, requestedPermissions, 300);
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    // Refusing only closes the dialog; the object is already
                                    // stored, so GetInstance will not ask again.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }

                                }).create().show();

                    }

                }
            } catch (Exception e) {
            }

        }

        return instance;
    }

    /**
     * Uses the main activity as the launcher, so it expects that activity to be available when
     * called.
     */
    public void S_Open(){
        Log.e(e_TAG, "C_PhotoAlbumActivity..........S_Open...0");
        Activity activity = C_MainThreadTools.S_GetMainActivity();
        S_Open(activity);
    };
    public  void S_Open(Activity activity){
        Log.e(e_TAG, "C_PhotoAlbumActivity..........S_Open...1");
        // Starts a fresh instance of this class; the permission flow and picker run in that new
        // screen's onCreate, not in the object this method is called on.
        activity.startActivity(new Intent(activity, C_PhotoAlbumActivity.class));
    };

    //存放请求的权限
    static String[] mPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};

    /**
     * Example: both granted gives {GRANTED, GRANTED}, so the picker opens. If read is denied, the
     * result is {GRANTED, DENIED}, readGranted is false, and the toast shows before the screen
     * closes. An empty array, as when the request is interrupted, fails the length checks and
     * takes the same closing path.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果权限请求成功，执行下次操作
        if (requestCode == 100) {
            //判断权限是否开启
            boolean writeGranted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readGranted = grantResults.length > 1 && grantResults[1]==PackageManager.PERMISSION_GRANTED;
            //若两个权限都开启则代表权限对话框代表全部开启，否则反之
            if (grantResults.length > 0 && writeGranted && readGranted) {
                //两个权限都开启,提示打开相册选择图片
                getImage();
            } else {
                Toast.makeText(this, "请设置必要权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void getImage() {
//      选择图片
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回结果为成功时
        if (resultCode == RESULT_OK) {
            // 如果为设置导入图片时
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (data != null) {
                    // The picker returns a content Uri, which RealPathFromUriUtils turns into a
                    // file path. The path is shown in a toast and passed on with code 100, key
                    // "imagePath" and a one-element array; with no callback set, it is only shown.
                    String imagePath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    Toast.makeText(this, imagePath, Toast.LENGTH_SHORT).show();

                    if (C_PhotoTools.callback_msgs != null) {
                        C_PhotoTools.callback_msgs.onCallback(100, "imagePath", new String[]{imagePath});
                    }
                } else {
                    // Reached when the picker reports success but returns no Intent; no callback
                    // is made.
                    Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Any result closes this screen, a cancelled pick too.
        finish();
    }

}
