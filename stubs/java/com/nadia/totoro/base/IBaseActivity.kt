// Stand-in for the unserved com.nadia.totoro base library: the activity base that BaseActivity extends.
package com.nadia.totoro.base

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.nadia.totoro.app.NAppManager
import org.greenrobot.eventbus.EventBus

abstract class IBaseActivity<T : Activity> : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NAppManager.getAppManager().list.add(this)
    }

    override fun onDestroy() {
        NAppManager.getAppManager().list.remove(this)
        super.onDestroy()
    }

    /** This activity as its concrete type. */
    @Suppress("UNCHECKED_CAST")
    fun getInstance(): T = this as T

    fun toastShow(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun toastShow(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    fun registerEventBus(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregisterEventBus(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    /** The string extra of this activity's intent, empty when it is missing. */
    fun getStringExtra(name: String): String = intent.getStringExtra(name) ?: ""

    fun <P : Parcelable> getParcelableExtra(name: String): P? = intent.getParcelableExtra(name)

    fun TextView.textToString(): String = text.toString()

    fun EditText.editToString(): String = text.toString()
}
