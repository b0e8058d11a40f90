/*
 * Implements DialogManager.QfqDialogListener with no-op close and button-click handlers; being
 * abstract, it is used only through subclasses.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;

/**
 * 对话框监听的空实现，按需覆写
 */
public abstract class QfqDialogListenerAdapter implements DialogManager.QfqDialogListener {

    @Override
    public void onDialogClose() {

    }

    @Override
    public void onDialogButtonClick(String position, String msg) {

    }
}
