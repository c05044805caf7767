/*
 * Holds no state or behaviour; it only extends ViewModel.
 */
package com.melnovel.common.viewmodel

import androidx.lifecycle.ViewModel

class BoxLotteryViewModel : ViewModel()
