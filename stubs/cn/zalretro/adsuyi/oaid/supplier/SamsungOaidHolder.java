// Stand-in for the ADSuyi ad SDK's SamsungOaidHolder (not served here): the Samsung OAID source a supplier belongs to; nothing of it is used.
package cn.zalretro.adsuyi.oaid.supplier;

class SamsungOaidHolder {
}
