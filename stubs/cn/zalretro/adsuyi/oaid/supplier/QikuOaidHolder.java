// Stand-in for the ADSuyi ad SDK's QikuOaidHolder (not served here): the Qiku OAID source a supplier belongs to; nothing of it is used.
package cn.zalretro.adsuyi.oaid.supplier;

class QikuOaidHolder {
}
