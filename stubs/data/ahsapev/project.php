<?xml version="1.0" encoding="UTF-8"?>
<rows>
  <row>
    <part1>Dülük Bungalovları</part1>
    <part2>p1.png#p2.png#p3.png</part2>
  </row>
  <row>
    <part1>Örnek Villa Çatısı</part1>
    <part2>p4.png#p5.png</part2>
  </row>
  <row>
    <part1>Şehir Parkı Kamelyası</part1>
    <part2>p6.png</part2>
  </row>
</rows>
