/*
 * Lets the user view and replace the three server base addresses (API host, upload host, web host)
 * kept in BaseSingleUser. initView fills each field with its stored value and attaches a dropdown
 * of preset choices. The change192, changeTest and changePro methods fill all three fields with
 * one matching preset set at once. Saving writes the trimmed text back and relaunches the app.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.ActivityHostBinding;

import java.util.ArrayList;
import java.util.List;

public class HostActivity extends AppActivity<ActivityHostBinding>{

    public static void start(Context context) {
        Intent intent = new Intent(context, HostActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityHostBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityHostBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class's status bar choice for this screen.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initView() {

        setOnClickListener(R.id.tv_save_host);

        // These stored values are shown in the fields once the dropdown presets are attached.
        String hostUrl = BaseSingleUser.getInstance().getHostUrl();
        String uploadHostUrl = BaseSingleUser.getInstance().getUploadHostUrl();
        String webHostUrl = BaseSingleUser.getInstance().getWebHostUrl();

        List<String> hostList = new ArrayList<>();
        hostList.add("http://192.168.0.19:7799");
        hostList.add("https://api.example");    // 正式环境的主机地址
        hostList.add("https://test.example");    // 测试环境的主机地址
        // Attaching the list gives the field a dropdown of these presets. The field text itself is
        // set separately below.
        ArrayAdapter<String> hostAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, hostList);
        getBinding().etHost.setAdapter(hostAdapter);

        List<String> uploadList = new ArrayList<>();
        uploadList.add("http://192.168.0.19:8589");
        uploadList.add("https://files.example");        // 正式环境的上传地址
        ArrayAdapter<String> uploadAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, uploadList);
        getBinding().etHostImage.setAdapter(uploadAdapter);

        List<String> webList = new ArrayList<>();
        webList.add("http://192.168.0.19:88");
        webList.add("http://web.example");
        ArrayAdapter<String> webAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, webList);
        getBinding().etHostWeb.setAdapter(webAdapter);
        
        getBinding().etHost.setText(hostUrl);
        getBinding().etHostImage.setText(uploadHostUrl);
        getBinding().etHostWeb.setText(webHostUrl);

    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().tvSaveHost) {

            // Values are trimmed but not otherwise checked before being stored.
            String hostUrl = getBinding().etHost.getText().toString().trim();
            String uploadHostUrl = getBinding().etHostImage.getText().toString().trim();
            String webHostUrl = getBinding().etHostWeb.getText().toString().trim();

            // All three values are stored before the relaunch below.
            BaseSingleUser.getInstance().setHostUrl(hostUrl);
            BaseSingleUser.getInstance().setUploadHostUrl(uploadHostUrl);
            BaseSingleUser.getInstance().setWebHostUrl(webHostUrl);

            //重启APP
            AppUtils.relaunchApp(true);
        }
    }

    /**
     * Fills all three fields with the first preset of each list. Nothing is stored until the save
     * button is pressed.
     */
    public void change192(View view) {
        getBinding().etHost.setText("http://192.168.0.19:7799");
        getBinding().etHostImage.setText("http://192.168.0.19:8589");
        getBinding().etHostWeb.setText("http://192.168.0.19:88");
    }

    /**
     * The test set shares its upload and web values with changePro and differs only in the API
     * host.
     */
    public void changeTest(View view) {
        getBinding().etHost.setText("https://test.example");
        getBinding().etHostImage.setText("https://files.example");
        getBinding().etHostWeb.setText("http://web.example");
    }

    public void changePro(View view) {
        getBinding().etHost.setText("https://api.example");
        getBinding().etHostImage.setText("https://files.example");
        getBinding().etHostWeb.setText("http://web.example");

    }
}
