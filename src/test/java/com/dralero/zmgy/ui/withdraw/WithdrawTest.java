/*
 * Covers withdrawal end to end: choosing bank card or Alipay from the invite screen, and adding a
 * bank card with an SMS code. Submitted amounts lower the user's money on the server, and each
 * withdrawal shows in the invite detail. Bad amounts and incomplete card forms are refused.
 * chooseWithdraw walks invite → withdraw → way chosen, and fillBank fills every card field except
 * the code. The code comes from the server's codes map for the phone.
 */
package com.dralero.zmgy.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.ui.tab4.InviteActivity;
import com.dralero.zmgy.ui.tab4.InviteMxActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopserver.Db;

public class WithdrawTest extends ShopTest {

    /** The bank card dialog WithDrawActivity shows. */
    private View bankDialog(WithDrawActivity withDraw) {
        // Index 0 relies on the bank card dialog being the first fragment the screen added.
        DialogFragment dialog = (DialogFragment) withDraw.getSupportFragmentManager().getFragments().get(0);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** 邀请有礼 → 提现 → the way chosen (menu1 bank card, menu2 Alipay). */
    private void chooseWithdraw(int menu) {
        click(launch(InviteActivity.class), R.id.withdraw);
        click(next(ChooseWithDrawTypeActivity.class), menu);
    }

    private void fillBank(AddBankActivity addBank, String phone) {
        type(addBank, R.id.bankName, "工商银行");
        type(addBank, R.id.name, "张三");
        type(addBank, R.id.bankNo, "6222020000001234");
        type(addBank, R.id.phone, phone);
    }

    @Test
    public void addsABankCardAndWithdrawsToIt() {
        Db.User user = loggedIn("13800000201");
        user.money = 50;
        chooseWithdraw(R.id.menu1);
        WithDrawActivity withDraw = next(WithDrawActivity.class);
        // The balance of 50 is shown with two decimals.
        assertEquals("钱包余额￥50.00", text(withDraw, R.id.balance));

        click(bankDialog(withDraw).findViewById(R.id.addnew));
        AddBankActivity addBank = next(AddBankActivity.class);
        fillBank(addBank, "13800000201");
        click(addBank, R.id.getCode);
        assertEquals("验证码已发送", toast());
        // The server records each sent code by phone, so the test types the real one.
        type(addBank, R.id.code, server.db.codes.get("13800000201"));
        click(addBank, R.id.submit);
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(addBank).getResultCode());

        // receiveResult hands AddBankActivity's OK result back to WithDrawActivity, which then
        // shows the new card.
        shadowOf(withDraw).receiveResult(new Intent(withDraw, AddBankActivity.class), Activity.RESULT_OK, null);
        settle();
        assertEquals("工商银行 张三", text(withDraw, R.id.bankName));
        type(withDraw, R.id.account, "20");
        click(withDraw, R.id.btn);
        assertEquals("提现申请已提交", toast());
        // 50 − 20 leaves 30; the 0.001 delta allows for double rounding.
        assertEquals(30, user.money, 0.001);
        assertTrue(withDraw.isFinishing());

        // Tab 1 of the invite detail lists withdrawals; the new one shows its bank and card number
        // and is pending.
        InviteMxActivity detail = launch(InviteMxActivity.class);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        RecyclerView list = detail.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("工商银行 6222020000001234", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // Dragging the list's parent up asks for more, and the count stays 1, so an empty next
        // page adds nothing.
        drag((View) list.getParent(), -300);
        assertEquals(1, list.getAdapter().getItemCount());

        // Leaving the screen before the card list comes.
        leaveAtOnce(WithDrawActivity.class);
    }

    @Test
    public void withdrawsToAnAlipayAccount() {
        Db.User user = loggedIn("13800000202");
        user.money = 12.5;
        chooseWithdraw(R.id.menu2);
        AlipayAccountActivity alipay = next(AlipayAccountActivity.class);
        // The confirm button stays disabled until an account is typed.
        assertFalse(alipay.btn.isEnabled());
        type(alipay, R.id.account, "pay@example.com");
        click(alipay, R.id.btn);
        WithDrawActivity withDraw = next(WithDrawActivity.class);
        // In Alipay mode the bank card section is hidden with GONE.
        assertEquals(View.GONE, withDraw.bankLayout.getVisibility());
        // "all" fills the whole balance as 12.50, which leaves 0 after the withdrawal.
        click(withDraw, R.id.all);
        assertEquals("12.50", text(withDraw, R.id.account));
        click(withDraw, R.id.btn);
        assertEquals("提现申请已提交", toast());
        assertEquals(0, user.money, 0.001);
    }

    @Test
    public void refusesBadAmounts() {
        Db.User user = loggedIn("13800000203");
        user.money = 50;
        // The alipay and alipayAccount extras open the screen directly in Alipay mode, skipping
        // the choice screens.
        WithDrawActivity withDraw = launch(WithDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WithDrawActivity.class).putExtra("alipay", true).putExtra("alipayAccount", "pay@example.com"));
        // 60 exceeds the balance of 50. "5." is rejected as malformed and a lone space as no
        // amount, each with its own toast, and the money never changes.
        type(withDraw, R.id.account, "60");
        click(withDraw, R.id.btn);
        assertEquals("余额不足", toast());
        type(withDraw, R.id.account, "5.");
        click(withDraw, R.id.btn);
        assertEquals("输入金额不正确!", toast());
        type(withDraw, R.id.account, " ");
        click(withDraw, R.id.btn);
        assertEquals("请输入正确的提现金额", toast());
        assertEquals(50, user.money, 0.001);
    }

    @Test
    public void addBankRefusesMissingFieldsAndAWrongCode() {
        loggedIn("13800000204");
        AddBankActivity addBank = launch(AddBankActivity.class);
        // With every field empty, the bank name is the first one checked.
        click(addBank, R.id.submit);
        assertEquals("请输入银行名称", toast());
        fillBank(addBank, "13800000204");
        click(addBank, R.id.submit);
        assertEquals("请输入验证码", toast());
        // A wrong code is refused, and the screen stays open.
        type(addBank, R.id.code, "000000");
        click(addBank, R.id.submit);
        assertEquals("验证码错误", toast());
        assertFalse(addBank.isFinishing());
    }
}
