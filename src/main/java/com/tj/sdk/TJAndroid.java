/*
 * Gives Unity-side code three helpers that act on UnityPlayer.currentActivity: a short toast, a
 * yes/no dialog whose positive button ends the process, and a string lookup in the application's
 * manifest meta-data. The methods share no state and can be called in any order.
 */
package com.tj.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

	public class TJAndroid {

		// ==========================================================================================
	    // 弹出提示
	    // ==========================================================================================
		public void ShowMessage(String msg){
			Toast.makeText(UnityPlayer.currentActivity, msg, Toast.LENGTH_SHORT).show();
		}

		// ==========================================================================================
	    // 退出游戏
	    // ==========================================================================================
		public void QuitDialog(){
			AlertDialog.Builder normalDialog =
					new AlertDialog.Builder(UnityPlayer.currentActivity);
				normalDialog.setTitle("提示");
				normalDialog.setMessage("是否退出游戏？");
				normalDialog.setPositiveButton("是",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Ends the whole process instead of finishing only the activity.
							System.exit(0);
						}
					});
				normalDialog.setNegativeButton("否",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
				// 显示
				normalDialog.show();
		}

		// ==========================================================================================
	    // 获取元数据
	    // ==========================================================================================
		public String GetMetaID(String id){
	        String value = "";
			try {
				// GET_META_DATA is needed here, because without it the returned ApplicationInfo
				// carries no metaData bundle.
				ApplicationInfo appInfo = UnityPlayer.currentActivity.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
				value = appInfo.metaData.getString(id);
	        } catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
	        }
			// If the package lookup throws, the initial empty value is returned. A key that is
			// missing from the bundle makes getString return null.
			return value;
		}
	}
