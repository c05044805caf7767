/*
 * Receives results of master, award, amount and student queries through callbacks; every method
 * has an empty default body, so implementers override only those they need.
 */
package app.apprentice

import com.melnovel.mine.entity.MasterAwardEntity
import com.melnovel.mine.entity.MasterEntity
import com.melnovel.mine.entity.StudentDetailEntity
import com.melnovel.mine.entity.StudentEntity
import java.math.BigDecimal

interface MasterCallback {
    fun onMaster(entity: MasterEntity){}
    fun onMasterAward(masterAwardEntity: MasterAwardEntity){}
    fun onAmount(amount: BigDecimal){}
    fun onStudentList(list: List<StudentEntity>){}
    fun onStudentDetail(studentDetailEntity: StudentDetailEntity){}

    fun onCleared(){}
}
