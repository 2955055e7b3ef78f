package unnamed

import com.privinia.ai.android.base.module.oaid.OaidCode

internal class OaidResultHandler: OaidResultCallback() {

     override fun postResult(id: OaidResult) {
        id.toString()
        // Only a successful, non-empty id is stored; otherwise the state is left unchanged.
        if(id.code == OaidCode.SUCCESS && id.oaid.isNotEmpty()){
            OaidState.params.setOaid(id.oaid)
            OaidState.hasOaid = true
        }
    }
}
